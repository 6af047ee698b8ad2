/*
 * Interstitial callbacks bound to a RouteSchedule screen. The load and load-failure events are
 * left empty, so only a close triggers any work.
 */
package app.main;

import app.util.PathUtils;

import com.google.android.gms.ads.AdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.RouteSchedule;

/**
 * Interstitial listener for RouteSchedule. onAdClosed passes its interstitialAd to
 * PathUtils.loadAd.
 */
public class RouteScheduleAdListener2 extends AdListener {

    public final RouteSchedule schedule;

    public RouteScheduleAdListener2(RouteSchedule scheduleInstance) {
        super();
        this.schedule = scheduleInstance;
    }

    @Override
    public void onAdClosed() {
        // interstitialAd is read when the close fires, so it uses whichever ad object the screen
        // holds at that moment.
        PathUtils.loadAd(schedule.interstitialAd);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
    }
}
