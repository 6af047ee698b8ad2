// Stand-in for Google Mobile Ads' AdRequest and its Builder (obfuscated names).
package b.e.b.a.a;

import com.google.android.gms.ads.AdRequest;

public class d_2 extends AdRequest {
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
