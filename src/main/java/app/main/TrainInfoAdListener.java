package app.main;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.TrainInfo;

/**
 * Ad listener for TrainInfo whose int callback is empty.
 */
public class TrainInfoAdListener extends b.e.b.a.a.b_2 {
    public final TrainInfo trainInfo;

    public TrainInfoAdListener(TrainInfo trainInfoInstance) {
        super();
        this.trainInfo = trainInfoInstance;
    }

    @Override
    public void a(int i) {
    }
}
