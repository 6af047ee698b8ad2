package app.metro.kolkata;

import app.util.PathUtils;

import com.google.android.gms.ads.AdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.kolkata.MetroTrainDetails;

/**
 * Callback for the ad of MetroTrainDetails; when onAdClosed fires, it loads the next interstitial.
 */
public class MetroTrainDetailsAdCallback extends AdListener {
	public final MetroTrainDetails details;
	public MetroTrainDetailsAdCallback(MetroTrainDetails details) {
		this.details = details;
	}

	@Override
	public void onAdClosed() {
		PathUtils.loadAd(details.interstitialAd);
	}

	@Override
	public void onAdLoaded() {}

	@Override
	public void onAdFailedToLoad(int errorCode) {}
}
