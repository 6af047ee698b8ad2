/*
 * Each time an interstitial ad is closed, passes the activity's interstitialAd to
 * PathUtils.loadAd; failed and successful loads are ignored here.
 */
package app.ui.route;

import app.util.PathUtils;

import com.google.android.gms.ads.AdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.hyderabad.HyderabadMetro;

public class MetroEventHandler extends AdListener {

    public final HyderabadMetro metro;

    public MetroEventHandler(HyderabadMetro metro) {
        this.metro = metro;
    }

    @Override
    public void onAdClosed() {

        // The field is read at close time, so the ad the activity holds at that moment is the one
        // passed on.
        PathUtils.loadAd(metro.interstitialAd);

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {

    }
}
