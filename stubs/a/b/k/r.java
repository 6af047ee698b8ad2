// Stand-in for R8-merged statics: Google Mobile Ads' MobileAds.initialize and checkNotNull.
package a.b.k;

import android.content.Context;

import java.util.Objects;

public class r {
    // MobileAds.initialize: the stand-in ads have nothing to set up.
    public static void b(Context context, String appId) {
    }

    // Google Play services' Preconditions.checkNotNull
    public static void b(Object reference, Object errorMessage) {
        Objects.requireNonNull(reference, String.valueOf(errorMessage));
    }
}
