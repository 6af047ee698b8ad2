/*
 * Interstitial callbacks bound to a TimeTable_Activity. The load and load-failure events are left
 * empty, so only the close event does work.
 */
package app.main;

import app.util.PathUtils;

import com.google.android.gms.ads.AdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.TimeTable_Activity;

/**
 * Interstitial listener for the timetable screen. onAdClosed passes the activity's
 * interstitialAd to PathUtils.loadAd.
 */
public class TimeTableFullAdListener extends AdListener {
    public final TimeTable_Activity activity;

    public TimeTableFullAdListener(TimeTable_Activity activityInstance) {
        super();
        this.activity = activityInstance;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdClosed() {
        // The field is read at close time, so it passes whichever interstitial the activity holds
        // then.
        PathUtils.loadAd(activity.interstitialAd);
    }

    @Override
    public void onAdLoaded() {
    }
}
