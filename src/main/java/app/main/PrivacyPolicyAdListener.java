package app.main;

/**
 * Interstitial listener that closes the privacy screen once the ad is closed.
 */
public class PrivacyPolicyAdListener extends b.e.b.a.a.b_2
{
	public final PrivacyPolicyActivity privacyActivity;
	
	public PrivacyPolicyAdListener(PrivacyPolicyActivity privacyActivity) {
		this.privacyActivity = privacyActivity;
	}
	
	@Override
	public void a(int errorCode) {}
	
	@Override
	public void a() {
		// Finishing here completes the back press that showed the ad.
		privacyActivity.finish();
	}
}
