/*
 * Shows a native ad once it has loaded. It inflates the google_native_ad layout, has
 * HyderabadMetro.populateAdView fill that view from the ad, then puts the view in the activity's
 * ad placeholder frame.
 */
package app.ui.route;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;
import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.hyderabad.HyderabadMetro;

public class NativeAdLoadedHandler implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final HyderabadMetro metro;

    public NativeAdLoadedHandler(HyderabadMetro hyderabadMetro) {
        this.metro = hyderabadMetro;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        FrameLayout frameLayout =
                metro.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView =
                (UnifiedNativeAdView) metro.getLayoutInflater()
                        .inflate(R.layout.google_native_ad, null);
        HyderabadMetro.populateAdView(metro, nativeAd, adView);
        // Clearing the placeholder first keeps only the newest ad, so a later load replaces the
        // earlier one instead of stacking under it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
