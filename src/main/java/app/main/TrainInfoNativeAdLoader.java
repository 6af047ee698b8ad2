/*
 * Receives a loaded native ad for the TrainInfo screen and inflates google_native_ad for it.
 * TrainInfo.populateNativeAdView fills the view from the ad, which then replaces the contents of
 * the fl_adplaceholder frame.
 */
package app.main;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;
import fun.dev.trainrunningstatus.railtimetable.musical.team.act.TrainInfo;

/**
 * Callback for {@link TrainInfo} when native ad is received.
 */
public class TrainInfoNativeAdLoader implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final TrainInfo trainInfo;

    public TrainInfoNativeAdLoader(TrainInfo trainInfoInstance) {
        this.trainInfo = trainInfoInstance;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        FrameLayout frameLayout =
                (FrameLayout) this.trainInfo.findViewById(R.id.fl_adplaceholder);
        // Inflated with no parent, the view is detached until the addView call below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.trainInfo.getLayoutInflater()
                .inflate(R.layout.google_native_ad, null);
        TrainInfo.populateNativeAdView(trainInfo, nativeAd, adView);

        // Clearing first lets a newly loaded ad replace the previous one instead of stacking
        // beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
