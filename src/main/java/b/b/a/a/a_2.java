package b.b.a.a;

import app.util.PathUtils;

/**
 * The screens' shared ad steps under their outlined name; they live in PathUtils.
 */
public class a_2 extends PathUtils {

    public static void a(b.e.b.a.a.h_2 interstitialAd) {
        loadAd(interstitialAd);
    }
}
