/*
 * Shows each loaded native ad in MetroTrainActivity's fl_adplaceholder frame. It builds the view,
 * lets MetroTrainActivity.populateNativeAdView fill it with the ad's assets, and only then swaps
 * it into the frame.
 */
package app.metro.mumbai;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;
import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.mumbai.MetroTrainActivity;

public class MetroTrainNativeAdLoader implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
	public final MetroTrainActivity activity;

	public MetroTrainNativeAdLoader(MetroTrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
		FrameLayout adPlaceHolder = activity.findViewById(R.id.fl_adplaceholder);
		// Inflating with a null root returns the layout's own root view, which is cast directly to
		// UnifiedNativeAdView.
		UnifiedNativeAdView unifiedNativeAdView =
				(UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.google_native_ad, null);

		MetroTrainActivity.populateNativeAdView(activity, unifiedNativeAd, unifiedNativeAdView);

		// Removing old children first keeps exactly one ad view in the frame after repeated loads.
		adPlaceHolder.removeAllViews();
		adPlaceHolder.addView(unifiedNativeAdView);
	}
}
