/*
 * Dialog button handler that reruns the PNR lookup by calling fetchPnrStatus on the
 * PnrStatusResult behind the given PnrFetchTask. The dialog and button index are not read.
 */
package app.main;

import android.content.DialogInterface;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.PnrStatusResult;

public class PnrStatusRetryListener implements DialogInterface.OnClickListener {
    public final PnrStatusResult.PnrFetchTask host;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.pnrResult.fetchPnrStatus();
    }
    public PnrStatusRetryListener(PnrStatusResult.PnrFetchTask task) {
        this.host = task;
    }
}
