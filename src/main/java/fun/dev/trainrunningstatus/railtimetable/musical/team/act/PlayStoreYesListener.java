/*
 * Opens the confirmed app's Play Store page. It first tries a market: link, and if no installed
 * activity handles that scheme, the ActivityNotFoundException leads to the web details URL for the
 * same package.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team.act;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class PlayStoreYesListener implements DialogInterface.OnClickListener {

    public final PlayStoreDialogListener dialogListener;

    public PlayStoreYesListener(PlayStoreDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which){
        try {
            // The package name is URI-encoded so that reserved characters cannot break the id
            // query parameter.
            dialogListener.adapter.context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id="
                            + Uri.encode(this.dialogListener.adapter.items.get(this.dialogListener.position).packageName))));
        } catch (ActivityNotFoundException anfe) {
             // Built the same way as the market: link, with only the scheme and host changed.
             dialogListener.adapter.context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + Uri.encode(this.dialogListener.adapter.items.get(this.dialogListener.position).packageName))));
            dialog.dismiss();
        }

    }
}
