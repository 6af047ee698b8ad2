// Stand-in for OkHttp's HttpLoggingInterceptor under its obfuscated name: hands on to the real class.
package e.m0;

import okhttp3.logging.HttpLoggingInterceptor;

public class a_2 {
    public final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

    // setLevel
    public a_2 a(a_3 level) {
        interceptor.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
        return this;
    }

    // HttpLoggingInterceptor.Level
    public enum a_3 {
        BODY
    }
}
