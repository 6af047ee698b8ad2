/*
 * Interstitial ad callbacks for one PnrStatusResult screen. Loading and load-failure events are
 * ignored, so only the close event acts.
 */
package app.main;

import com.google.android.gms.ads.AdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.PnrStatusResult;

/**
 * Interstitial listener that finishes PnrStatusResult when onAdClosed fires.
 */
public class PnrStatusResultAdListener extends AdListener {

    public final PnrStatusResult result;

    public PnrStatusResultAdListener(PnrStatusResult resultInstance) {
        super();
        this.result = resultInstance;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdClosed() {
        // The screen thus closes only once the user dismisses the interstitial.
        result.finish();
    }

    @Override
    public void onAdLoaded() {
    }
}
