package app.main;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.TrainInfo;

/**
 * Interstitial listener for TrainInfo. The no-argument callback passes its interstitialAd to
 * a_2.a.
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
        b.b.a.a.a_2.a(trainInfo.interstitialAd);
    }

    @Override
    public void d() {
    }
}
