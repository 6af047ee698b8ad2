package app.main;

import com.google.android.gms.ads.AdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.PnrStatus;

/**
 * Ad listener for PnrStatus's native ad whose onAdFailedToLoad is empty.
 */
public class PnrStatusAdListener extends AdListener {
    public final PnrStatus pnrStatus;

    public PnrStatusAdListener(PnrStatus pnrStatusInstance) {
        super();
        this.pnrStatus = pnrStatusInstance;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
