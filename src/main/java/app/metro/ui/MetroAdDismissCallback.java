/*
 * Google ad listener bound to a BangaloreMetro activity that reacts only to closing: it hands the
 * activity's interstitialAd field to PathUtils.loadAd. Failed and successful loads are ignored.
 */
package app.metro.ui;

import app.util.PathUtils;
import com.google.android.gms.ads.AdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.bangalore.BangaloreMetro;

/**
 * Loads the next interstitial once the current one is closed (onAdClosed).
 */
public class MetroAdDismissCallback extends AdListener {

    public final BangaloreMetro metro;

    public MetroAdDismissCallback(final BangaloreMetro metro) {
        this.metro = metro;
    }

    @Override
    public void onAdClosed() {
        // Reads the field at close time, so it uses whichever ad object the activity holds then.
        PathUtils.loadAd(metro.interstitialAd);
    }

    @Override
    public void onAdFailedToLoad(int errCode) { }

    @Override
    public void onAdLoaded() { }
}
