// Stand-in for Google Mobile Ads' UnifiedNativeAd (obfuscated name): the type only, never filled.
package b.e.b.a.a.n;

import b.e.b.a.a.k;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public abstract class j extends UnifiedNativeAd {
    // advertiser, body, call to action, headline, price, star rating, store, video controller
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract Double f();

    public abstract String g();

    public abstract k h();

    public interface b_2 extends OnUnifiedNativeAdLoadedListener {
        void a(j ad);

        @Override
        default void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
            a((j) ad);
        }
    }
}
