package app.main;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.TrainInfo;

/**
 * Banner listener for TrainInfo that overrides a() with no action.
 */
public class TrainInfoBannerAdListener extends b.e.b.a.a.k.a_2 {
    public final TrainInfo trainInfo;

    public TrainInfoBannerAdListener(TrainInfo trainInfoInstance) {
        super();
        this.trainInfo = trainInfoInstance;
    }

    @Override
    public void a() {
    }
}
