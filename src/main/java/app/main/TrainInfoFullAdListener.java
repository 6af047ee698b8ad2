/*
 * Interstitial callbacks bound to a TrainInfo screen. The load and load-failure events are left
 * empty, so a close is the only event that does anything.
 */
package app.main;

import app.util.PathUtils;

import com.google.android.gms.ads.AdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.TrainInfo;

/**
 * Interstitial listener for TrainInfo. onAdClosed passes its interstitialAd to
 * PathUtils.loadAd.
 */
public class TrainInfoFullAdListener extends AdListener {
    public final TrainInfo trainInfo;

    public TrainInfoFullAdListener(TrainInfo trainInfoInstance) {
        super();
        this.trainInfo = trainInfoInstance;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdClosed() {
        // interstitialAd is read when the close fires, so the call gets the ad object TrainInfo
        // holds at that moment.
        PathUtils.loadAd(trainInfo.interstitialAd);
    }

    @Override
    public void onAdLoaded() {
    }
}
