/*
 * Receives a loaded native ad for the TimeTable_Activity screen and inflates google_native_ad for
 * it. TimeTable_Activity.populateNativeAdView fills the view from the ad, and the view then
 * replaces what the fl_adplaceholder frame held.
 */
package app.main;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;
import fun.dev.trainrunningstatus.railtimetable.musical.team.act.TimeTable_Activity;

/**
 * Callback for {@link TimeTable_Activity} when native ad is received.
 */
public class TimeTableNativeAdLoader implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final TimeTable_Activity activity;

    public TimeTableNativeAdLoader(TimeTable_Activity activityInstance) {
        this.activity = activityInstance;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        FrameLayout frameLayout =
                (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
        // The null parent leaves the inflated view detached until it is added to the frame below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.google_native_ad, null);
        TimeTable_Activity.populateNativeAdView(activity, nativeAd, adView);

        // Removing old children first keeps one ad in the frame even when several loads complete.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
