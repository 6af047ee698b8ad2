/*
 * Ends the MetroRoutes screen once its interstitial ad is dismissed, so closing the ad also leaves
 * the screen. The other ad events, errors included, do nothing.
 */
package app.ui.route;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.hyderabad.MetroRoutes;

public class RoutesInterstitialAdListener implements InterstitialAdListener {

    public final MetroRoutes activity;

    public RoutesInterstitialAdListener(MetroRoutes metroRoutes) {

        this.activity = metroRoutes;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Only dismissal finishes the activity, so when an ad fails and is never shown, this
        // listener does not close the screen.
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
