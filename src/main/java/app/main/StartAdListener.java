package app.main;

import app.util.PathUtils;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.Start_Activity;

/**
 * Interstitial listener for the start screen.
 */
public class StartAdListener extends b.e.b.a.a.b_2 {

	public final Start_Activity activity;
	
	public StartAdListener(Start_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int errorCode) {}
	
	@Override
	public void d() {}

	@Override
	public void a() {
		// Once the ad loads, the helper acts on it.
		PathUtils.loadAd(activity.interstitialAd);
	}
}
