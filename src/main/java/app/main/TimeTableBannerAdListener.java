/*
 * Video lifecycle callbacks bound to the TimeTable_Activity screen given at construction. Only the
 * end-of-video event is overridden, and the stored activity is not read here.
 */
package app.main;

import com.google.android.gms.ads.VideoController;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.TimeTable_Activity;

/**
 * Video callbacks for TimeTable_Activity's native ad; onVideoEnd does nothing.
 */
public class TimeTableBannerAdListener extends VideoController.VideoLifecycleCallbacks {
    public final TimeTable_Activity activity;

    public TimeTableBannerAdListener(TimeTable_Activity activityInstance) {
        super();
        this.activity = activityInstance;
    }

    @Override
    public void onVideoEnd() {
    }
}
