// Stand-in for R8-merged statics: the Google Mobile Ads logger (to android.util.Log).
package b.e.b.a.b.l;

import android.util.Log;

public class d_2 {
    public static final String TAG = "Ads";

    // warning
    public static void d(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    // error
    public static void c(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
