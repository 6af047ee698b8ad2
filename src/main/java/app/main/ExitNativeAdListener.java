/*
 * Shows a loaded unified native ad on the exit screen. It inflates the native ad layout, has the
 * exit activity fill that view from the ad, and then puts the view into the screen's ad
 * placeholder frame.
 */
package app.main;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;
import fun.dev.trainrunningstatus.railtimetable.musical.team.act.Fun_Dev_Exit;

public class ExitNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
	
	public final Fun_Dev_Exit exit;
	
	public ExitNativeAdListener(Fun_Dev_Exit exit) {
		this.exit = exit;
	}
	
	@Override
	public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
		final FrameLayout adPlaceholder = (FrameLayout)exit.findViewById(R.id.fl_adplaceholder);
		final UnifiedNativeAdView adView = (UnifiedNativeAdView)exit.getLayoutInflater().inflate(R.layout.google_native_ad, null);
		Fun_Dev_Exit.populateNativeAdView(exit, unifiedNativeAd, adView);
		// The placeholder is cleared first so that it only ever holds the newest ad, and a later
		// load replaces the old view instead of stacking under it.
		adPlaceholder.removeAllViews();
		adPlaceholder.addView(adView);
	}
}
