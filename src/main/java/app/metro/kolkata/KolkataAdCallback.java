package app.metro.kolkata;

import app.util.PathUtils;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.kolkata.KolkataMetro;

/**
 * Callback for the ad of KolkataMetro; when a() fires, it loads the next interstitial through
 * PathUtils.
 */
public class KolkataAdCallback extends b.e.b.a.a.b_2 {
	public final KolkataMetro metro;
	public KolkataAdCallback(KolkataMetro metro) {
		this.metro = metro;
	}

	@Override
	public void a() {
		PathUtils.loadAd(metro.interstitialAd);
	}

	@Override
	public void d() {}

	@Override
	public void a(int errorCode) {}
}
