// Stand-in for Google Mobile Ads' InterstitialAd (obfuscated name): never fills.
package b.e.b.a.a;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

public class h_2 extends InterstitialAd {
    public h_2(Context context) {
        super(context);
    }

    public void a(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void a(b_2 adListener) {
        setAdListener(adListener);
    }

    public void a(d_2 adRequest) {
        loadAd(adRequest);
    }

    public boolean a() {
        return isLoaded();
    }

    public void b() {
        show();
    }
}
