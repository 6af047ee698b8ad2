/*
 * Dialog button handler that finishes the PnrStatusResult activity reached through its
 * PnrFetchTask. It does so for any button index.
 */
package app.main;

import android.content.DialogInterface;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.PnrStatusResult;

public class PnrStatusExitListener implements DialogInterface.OnClickListener {
    public final PnrStatusResult.PnrFetchTask host;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.pnrResult.finish();
    }
    public PnrStatusExitListener(PnrStatusResult.PnrFetchTask task) {
        this.host = task;
    }
}
