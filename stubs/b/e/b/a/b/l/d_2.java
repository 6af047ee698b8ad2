// Stand-in for R8-merged statics: jsoup's Jsoup.parse and Jsoup.connect, and the Google Mobile Ads logger (to android.util.Log).
package b.e.b.a.b.l;

import android.util.Log;

import g.a.e.c_2;
import g.a.f.f_2;

import org.jsoup.Jsoup;

public class d_2 {
    public static final String TAG = "Ads";

    // Jsoup.parse
    public static f_2 f(String html) {
        return new f_2(Jsoup.parse(html));
    }

    // Jsoup.connect
    public static g.a.a_2 b(String url) {
        return new c_2(Jsoup.connect(url));
    }

    // warning
    public static void d(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    // error
    public static void c(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
