package app.main;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.TimeTable_Activity;

/**
 * Ad listener for TimeTable_Activity whose int callback is empty.
 */
public class TimeTableAdListener extends b.e.b.a.a.b_2 {
    public final TimeTable_Activity activity;

    public TimeTableAdListener(TimeTable_Activity activityInstance) {
        super();
        this.activity = activityInstance;
    }

    @Override
    public void a(int i) {
    }
}
