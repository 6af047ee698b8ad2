/*
 * Interstitial ad callbacks tied to one LiveStatusResult screen. The load and load-failure events
 * are left empty, so only the close event has any effect.
 */
package app.main;

import com.google.android.gms.ads.AdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.LiveStatusResult;

/**
 * Interstitial listener that finishes LiveStatusResult when onAdClosed fires.
 */
public class LiveStatusResultAdListener extends AdListener {

    public final LiveStatusResult result;

    public LiveStatusResultAdListener(LiveStatusResult resultInstance) {
        super();
        this.result = resultInstance;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdClosed() {
        // The screen therefore leaves only after the user dismisses the interstitial, not when it
        // appears.
        result.finish();
    }

    @Override
    public void onAdLoaded() {
    }
}
