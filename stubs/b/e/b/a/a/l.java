// Stand-in for Google Mobile Ads' VideoOptions and its Builder (obfuscated names).
package b.e.b.a.a;

import com.google.android.gms.ads.VideoOptions;

public class l extends VideoOptions {
    public static class a_2 {
        // startMuted
        public boolean a;

        public l a() {
            return new l();
        }
    }
}
