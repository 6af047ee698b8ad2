package app.main;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.TimeTable_Activity;

/**
 * Banner listener for TimeTable_Activity that overrides a() with no action.
 */
public class TimeTableBannerAdListener extends b.e.b.a.a.k.a_2 {
    public final TimeTable_Activity activity;

    public TimeTableBannerAdListener(TimeTable_Activity activityInstance) {
        super();
        this.activity = activityInstance;
    }

    @Override
    public void a() {
    }
}
