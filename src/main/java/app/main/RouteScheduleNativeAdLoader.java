/*
 * Receives a loaded native ad for the RouteSchedule screen and inflates google_native_ad for it.
 * RouteSchedule.populateNativeAdView fills the view from the ad, which then replaces the contents
 * of the fl_adplaceholder frame.
 */
package app.main;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;
import fun.dev.trainrunningstatus.railtimetable.musical.team.act.RouteSchedule;

/**
 * Callback for {@link RouteSchedule} when native ad is received.
 */
public class RouteScheduleNativeAdLoader implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final RouteSchedule schedule;

     public RouteScheduleNativeAdLoader(RouteSchedule scheduleInstance) {
        this.schedule = scheduleInstance;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        FrameLayout frameLayout =
                (FrameLayout) schedule.findViewById(R.id.fl_adplaceholder);
        // Inflated with no parent, the view stays detached until the addView call below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) schedule.getLayoutInflater()
                .inflate(R.layout.google_native_ad, null);
        RouteSchedule.populateNativeAdView(schedule, nativeAd, adView);

        // Clearing first means a later ad replaces the earlier one rather than adding a second
        // view.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
