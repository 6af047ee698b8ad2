/*
 * Receives a loaded native ad for the LiveStatus screen and builds a google_native_ad view for it.
 * LiveStatus.populateNativeAdView then fills that view from the ad, and the view replaces whatever
 * the screen's fl_adplaceholder frame held.
 */
package app.main;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;
import fun.dev.trainrunningstatus.railtimetable.musical.team.act.LiveStatus;

/**
 * Callback for {@link LiveStatus} when native ad is received.
 */
public class LiveStatusNativeAdLoader implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final LiveStatus liveStatus;

    public LiveStatusNativeAdLoader(LiveStatus liveStatusInstance) {
        this.liveStatus = liveStatusInstance;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        FrameLayout frameLayout = (FrameLayout) this.liveStatus.findViewById(R.id.fl_adplaceholder);
        // With a null parent the inflated view stays detached until it is added to the frame
        // below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.liveStatus.getLayoutInflater()
                .inflate(R.layout.google_native_ad, null);
        LiveStatus.populateNativeAdView(liveStatus, nativeAd, adView);

        // Clearing the frame first means each newly loaded ad replaces the previous one instead of
        // stacking under it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
