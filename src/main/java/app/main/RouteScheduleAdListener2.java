package app.main;

import app.util.PathUtils;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.RouteSchedule;

/**
 * Interstitial listener for RouteSchedule. The no-argument callback passes its interstitialAd to
 * PathUtils.loadAd.
 */
public class RouteScheduleAdListener2 extends b.e.b.a.a.b_2 {

    public final RouteSchedule schedule;

    public RouteScheduleAdListener2(RouteSchedule scheduleInstance) {
        super();
        this.schedule = scheduleInstance;
    }

    @Override
    public void a() {
        PathUtils.loadAd(schedule.interstitial_fb);
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void d() {
    }
}
