/*
 * Interstitial listener for the start screen. It ignores load results, and when the ad closes it
 * asks PathUtils to load the activity's interstitial again.
 */
package app.main;

import app.util.PathUtils;

import com.google.android.gms.ads.AdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.Start_Activity;

public class StartAdListener extends AdListener {

	public final Start_Activity activity;
	
	public StartAdListener(Start_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {}
	
	@Override
	public void onAdLoaded() {}

	@Override
	public void onAdClosed() {
		// Once the ad is closed, the next one is loaded.
		PathUtils.loadAd(activity.interstitialAd);
	}
}
