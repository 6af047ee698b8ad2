/*
 * Puts each loaded native ad into the MetroActivity's fl_adplaceholder frame. A fresh native ad
 * view is inflated, filled from the ad by MetroActivity.populateNativeAdView, and then swapped in.
 */
package ui.metro;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;
import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.MetroActivity;

public class NativeAdPlacer implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final MetroActivity activity;

    public NativeAdPlacer(MetroActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.google_native_ad, null);
        MetroActivity.populateNativeAdView(activity, nativeAd, adView);
        // Clearing the frame first means a later ad replaces the earlier one instead of being
        // added alongside it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

    }
}
