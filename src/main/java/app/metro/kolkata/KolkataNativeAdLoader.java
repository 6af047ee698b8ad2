/*
 * Shows each loaded native ad in KolkataMetro's fl_adplaceholder frame. It inflates
 * google_native_ad with no parent, lets KolkataMetro.populateNativeAdView bind the ad's assets to
 * that view, and only then attaches the view.
 */
package app.metro.kolkata;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;
import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.kolkata.KolkataMetro;

public class KolkataNativeAdLoader implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
	public final KolkataMetro metro;
	public KolkataNativeAdLoader(KolkataMetro metro) {
		this.metro = metro;
	}

	@Override
	public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
		FrameLayout adPlaceHolder = metro.findViewById(R.id.fl_adplaceholder);
		UnifiedNativeAdView unifiedNativeAdView =
				(UnifiedNativeAdView) metro.getLayoutInflater().inflate(R.layout.google_native_ad, null);

		KolkataMetro.populateNativeAdView(metro, unifiedNativeAd, unifiedNativeAdView);

		// Clearing first leaves one ad view in the frame when a newer ad replaces an older one.
		adPlaceHolder.removeAllViews();
		adPlaceHolder.addView(unifiedNativeAdView);
	}
}
