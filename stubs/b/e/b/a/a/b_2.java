// Stand-in for Google Mobile Ads' AdListener (obfuscated name): only the failure callback fires.
package b.e.b.a.a;

import com.google.android.gms.ads.AdListener;

public abstract class b_2 extends AdListener {
    // onAdClosed
    public void a() {
    }

    // onAdFailedToLoad
    public void a(int errorCode) {
    }

    // onAdLoaded
    public void d() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        a(errorCode);
    }
}
