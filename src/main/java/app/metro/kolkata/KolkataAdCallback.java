package app.metro.kolkata;

import app.util.PathUtils;

import com.google.android.gms.ads.AdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.kolkata.KolkataMetro;

/**
 * Callback for the ad of KolkataMetro; when onAdClosed fires, it loads the next interstitial through
 * PathUtils.
 */
public class KolkataAdCallback extends AdListener {
	public final KolkataMetro metro;
	public KolkataAdCallback(KolkataMetro metro) {
		this.metro = metro;
	}

	@Override
	public void onAdClosed() {
		PathUtils.loadAd(metro.interstitialAd);
	}

	@Override
	public void onAdLoaded() {}

	@Override
	public void onAdFailedToLoad(int errorCode) {}
}
