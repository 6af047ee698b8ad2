// Stand-in for Google Mobile Ads' AdLoader (obfuscated name): never loads an ad.
package b.e.b.a.a;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;

public class c_2 extends AdLoader {
    public c_2(Context context, Object loader) {
        super(context, loader);
    }

    public void a(d_2 adRequest) {
        loadAd(adRequest);
    }
}
