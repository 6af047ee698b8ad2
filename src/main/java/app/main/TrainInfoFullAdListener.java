package app.main;

import app.util.PathUtils;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.TrainInfo;

/**
 * Interstitial listener for TrainInfo. The no-argument callback passes its interstitialAd to
 * PathUtils.loadAd.
 */
public class TrainInfoFullAdListener extends b.e.b.a.a.b_2 {
    public final TrainInfo trainInfo;

    public TrainInfoFullAdListener(TrainInfo trainInfoInstance) {
        super();
        this.trainInfo = trainInfoInstance;
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void a() {
        PathUtils.loadAd(trainInfo.interstitialAd);
    }

    @Override
    public void d() {
    }
}
