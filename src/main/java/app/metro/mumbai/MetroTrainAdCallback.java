package app.metro.mumbai;

import app.util.PathUtils;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.mumbai.MetroTrainActivity;

/**
 * Callback for the ad of MetroTrainActivity; when a() fires, it loads the next interstitial
 * through PathUtils.
 */
public class MetroTrainAdCallback extends b.e.b.a.a.b_2 {
	public final MetroTrainActivity activity;
	public MetroTrainAdCallback(MetroTrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		PathUtils.loadAd(activity.interstitialAd);

	}

	@Override
	public void d() {}

	@Override
	public void a(int errorCode) {}
}
