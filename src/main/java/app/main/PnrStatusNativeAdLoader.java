/*
 * Receives a loaded native ad for the PnrStatus screen and inflates google_native_ad for it.
 * PnrStatus.populateAdView fills the view from the ad, and the result then takes over the screen's
 * fl_adplaceholder frame.
 */
package app.main;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;
import fun.dev.trainrunningstatus.railtimetable.musical.team.act.PnrStatus;

/**
 * Callback for {@link PnrStatus} when native ad is received.
 */
public class PnrStatusNativeAdLoader implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final PnrStatus pnrStatus;

    public PnrStatusNativeAdLoader(PnrStatus pnrStatusInstance) {
        this.pnrStatus = pnrStatusInstance;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {

        FrameLayout frameLayout =
                (FrameLayout) this.pnrStatus.findViewById(R.id.fl_adplaceholder);

        // A null parent keeps the new view detached until it is added to the placeholder below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.pnrStatus.getLayoutInflater()
                .inflate(R.layout.google_native_ad, null);

        PnrStatus.populateAdView(pnrStatus, nativeAd, adView);

        // Removing old children first leaves just the latest ad in the frame when loads repeat.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
