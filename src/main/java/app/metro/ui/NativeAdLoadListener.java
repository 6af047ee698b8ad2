/*
 * Shows each loaded Google native ad in the BangaloreMetro screen. It inflates the
 * google_native_ad layout, has BangaloreMetro.populateNativeAdView fill it from the ad, then swaps
 * it into the fl_adplaceholder frame.
 */
package app.metro.ui;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;
import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.bangalore.BangaloreMetro;

public class NativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final BangaloreMetro metro;

    public NativeAdLoadListener(final BangaloreMetro metro) {
        this.metro = metro;
    }

    @Override
    public void onUnifiedNativeAdLoaded(final UnifiedNativeAd ad) {
        final FrameLayout frameLayout = metro.findViewById(R.id.fl_adplaceholder);
        // With a null root the inflated view has no layout params from the frame until addView
        // attaches it.
        final UnifiedNativeAdView adView = (UnifiedNativeAdView) metro.getLayoutInflater().inflate(
                R.layout.google_native_ad, null);
        BangaloreMetro.populateNativeAdView(metro, ad, adView);
        // Clearing first keeps a single ad in the frame when a later ad loads.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
