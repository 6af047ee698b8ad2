// Stand-in for OkHttp's internal Util under its obfuscated name: hands on to the real class.
package e.l0;

import okhttp3.internal.Util;

import java.util.concurrent.TimeUnit;

public class b_2 {
    // checkDuration
    public static int a(String name, long duration, TimeUnit unit) {
        return Util.checkDuration(name, duration, unit);
    }
}
