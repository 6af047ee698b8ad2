package app.main;

import app.util.PathUtils;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.TimeTable_Activity;

/**
 * Interstitial listener for the timetable screen. The no-argument callback passes the activity's
 * interstitialAd to PathUtils.loadAd.
 */
public class TimeTableFullAdListener extends b.e.b.a.a.b_2 {
    public final TimeTable_Activity activity;

    public TimeTableFullAdListener(TimeTable_Activity activityInstance) {
        super();
        this.activity = activityInstance;
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void a() {
        PathUtils.loadAd(activity.interstitialAd);
    }

    @Override
    public void d() {
    }
}
