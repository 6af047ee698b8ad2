/*
 * Click handler that shares the PNR result as plain text through the system chooser. It reads the
 * share, booking and chart texts from the PnrStatusResult behind its PnrFetchTask.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;
import fun.dev.trainrunningstatus.railtimetable.musical.team.act.PnrStatusResult;

public class PnrStatusShareListener implements View.OnClickListener {
    public final PnrStatusResult.PnrFetchTask host;

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Each part sits on its own line, followed by the app name and a store link whose id is
        // this app's package name.
        String text = host.pnrResult.shareText + "\n" + host.pnrResult.bookingText + "\n" + host.pnrResult.chartText +
                "\n" + host.pnrResult.getString(R.string.app_name) + "\ndownload http://play.google.com/store/apps/details?id=" +
                host.pnrResult.getPackageName();
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, host.pnrResult.getString(R.string.app_name));
        intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        // createChooser makes the system show its app picker on every share rather than reusing a
        // default app.
        host.pnrResult.startActivity(Intent.createChooser(intent, "Send PNR status"));
    }
    public PnrStatusShareListener(PnrStatusResult.PnrFetchTask task) {
        this.host = task;
    }
}
