package app.main;

import com.google.android.gms.ads.AdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.TimeTable_Activity;

/**
 * Ad listener for TimeTable_Activity's native ad whose onAdFailedToLoad is empty.
 */
public class TimeTableAdListener extends AdListener {
    public final TimeTable_Activity activity;

    public TimeTableAdListener(TimeTable_Activity activityInstance) {
        super();
        this.activity = activityInstance;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
