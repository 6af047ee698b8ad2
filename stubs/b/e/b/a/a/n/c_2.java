// Stand-in for Google Mobile Ads' NativeAdOptions and its Builder (obfuscated names).
package b.e.b.a.a.n;

import b.e.b.a.a.l;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class c_2 extends NativeAdOptions {
    public static class a_2 {
        // videoOptions
        public l e;

        public c_2 a() {
            return new c_2();
        }
    }
}
