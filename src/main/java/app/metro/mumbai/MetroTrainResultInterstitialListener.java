/*
 * Facebook Audience Network interstitial listener for MetroTrainResultActivity. Closing the ad
 * also finishes that activity. Load, click, impression, display and error events are ignored, so a
 * failed ad never closes the screen.
 */
package app.metro.mumbai;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.mumbai.MetroTrainResultActivity;

public class MetroTrainResultInterstitialListener implements InterstitialAdListener {
	public final MetroTrainResultActivity activity;

	public MetroTrainResultInterstitialListener(MetroTrainResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {

	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		activity.finish();
	}

	@Override
	public void onError(Ad ad, AdError adError) {

	}

	@Override
	public void onAdLoaded(Ad ad) {

	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onLoggingImpression(Ad ad) {

	}
}
