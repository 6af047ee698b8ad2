/*
 * Places a loaded unified native ad on the start screen. It inflates the native ad layout, has
 * Start_Activity populate it from the ad, and then replaces whatever the activity's adPlaceholder
 * held.
 */
package app.main;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;
import fun.dev.trainrunningstatus.railtimetable.musical.team.act.Start_Activity;

public class StartNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
	
	public final Start_Activity activity;
	
	public StartNativeAdListener(Start_Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
		// Inflating with no parent drops the root's XML layout parameters, so the placeholder's
		// defaults apply once the view is added.
		final UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.google_native_ad, null);
		Start_Activity.populateNativeAdView(activity, unifiedNativeAd, adView);
		activity.adPlaceholder.removeAllViews();
		activity.adPlaceholder.addView(adView);
	}
}
