package app.metro.mumbai;

import app.util.PathUtils;

import com.google.android.gms.ads.AdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.mumbai.MetroTrainActivity;

/**
 * Callback for the ad of MetroTrainActivity; when onAdClosed fires, it loads the next interstitial
 * through PathUtils.
 */
public class MetroTrainAdCallback extends AdListener {
	public final MetroTrainActivity activity;
	public MetroTrainAdCallback(MetroTrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		PathUtils.loadAd(activity.interstitialAd);

	}

	@Override
	public void onAdLoaded() {}

	@Override
	public void onAdFailedToLoad(int errorCode) {}
}
