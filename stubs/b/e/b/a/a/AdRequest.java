// Stand-in for Google Mobile Ads' AdRequest and its Builder (obfuscated package, real names).
package b.e.b.a.a;

public class AdRequest extends com.google.android.gms.ads.AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
