package app.ui.route;

import app.util.PathUtils;

import b.e.b.a.a.b_2;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.hyderabad.HyderabadMetro;

public class MetroEventHandler extends b_2 {

    public final HyderabadMetro metro;

    public MetroEventHandler(HyderabadMetro HyderabadMetro) {
        this.metro = HyderabadMetro;
    }

    /**
     * This callback hands the activity's interstitial to PathUtils.loadAd; the other callbacks do
     * nothing.
     */
    @Override
    public void a() {

        PathUtils.loadAd(metro.interstitialAd);

    }

    @Override
    public void a(int i) {
    }

    @Override
    public void d() {

    }
}
