/*
 * Facebook Audience Network interstitial listener for KolkataMetroRoute. Of its six callbacks,
 * only dismissal does anything: it closes the route screen.
 */
package app.metro.kolkata;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.kolkata.KolkataMetroRoute;

public class KolkataRouteInterstitialListener implements InterstitialAdListener {
	public final KolkataMetroRoute route;

	public KolkataRouteInterstitialListener(KolkataMetroRoute route) {
		this.route = route;
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {

	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		// Because only dismissal finishes, a load error or an ad that never shows leaves the route
		// screen open.
		route.finish();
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
