/*
 * Interstitial listener for the fare check screen. It ignores every ad event except dismissal.
 */
package app.main;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.FareCheck_Activity;

public class FareCheckAdListener implements InterstitialAdListener {
	
	public final FareCheck_Activity activity;
	
	public FareCheckAdListener(FareCheck_Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAdLoaded(Ad ad) {}

	@Override
	public void onAdClicked(Ad ad) {}
	
	@Override
	public void onError(Ad ad, AdError error) {}
	
	@Override
	public void onInterstitialDismissed(Ad ad) {
		// Finishing here means the fare check screen closes only after the user has dismissed the
		// interstitial.
		activity.finish();
	}
	
	@Override
	public void onInterstitialDisplayed(Ad ad) {}

	@Override
	public void onLoggingImpression(Ad ad) {}
}
