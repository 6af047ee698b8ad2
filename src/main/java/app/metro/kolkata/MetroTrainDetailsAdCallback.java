package app.metro.kolkata;

import app.util.PathUtils;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.kolkata.MetroTrainDetails;

/**
 * Callback for the ad of MetroTrainDetails; when a() fires, it loads the next interstitial.
 */
public class MetroTrainDetailsAdCallback extends b.e.b.a.a.b_2 {
	public final MetroTrainDetails details;
	public MetroTrainDetailsAdCallback(MetroTrainDetails details) {
		this.details = details;
	}

	@Override
	public void a() {
		PathUtils.loadAd(details.interstitialAd);
	}

	@Override
	public void d() {}

	@Override
	public void a(int errorCode) {}
}
