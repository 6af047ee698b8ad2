/*
 * Closes the given MetroRoute screen once the viewer dismisses a Facebook interstitial. Display,
 * error, load, click and impression events are all ignored, so an ad that fails to load never
 * finishes the screen.
 */
package app.metro.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.bangalore.MetroRoute;

public class InterstitialDismissListener implements InterstitialAdListener {

    public final MetroRoute route;

    public InterstitialDismissListener(final MetroRoute route) {
        this.route = route;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) { }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Finishing runs only on dismissal, so the screen stays underneath the ad for as long as
        // the ad is shown.
        route.finish();
    }

    @Override
    public void onError(Ad ad, AdError adError) { }

    @Override
    public void onAdLoaded(Ad ad) { }

    @Override
    public void onAdClicked(Ad ad) { }

    @Override
    public void onLoggingImpression(Ad ad) { }
}
