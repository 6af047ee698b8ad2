/*
 * Interstitial listener for the privacy policy screen. Load failures are ignored, and closing the
 * ad finishes the activity, which completes the back press.
 */
package app.main;

import com.google.android.gms.ads.AdListener;

public class PrivacyPolicyAdListener extends AdListener
{
	public final PrivacyPolicyActivity privacyActivity;
	
	public PrivacyPolicyAdListener(PrivacyPolicyActivity privacyActivity) {
		this.privacyActivity = privacyActivity;
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) {}
	
	@Override
	public void onAdClosed() {
		privacyActivity.finish();
	}
}
