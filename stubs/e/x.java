// Stand-in for OkHttp's HttpUrl under its obfuscated name: hands on to the real class.
package e;

import okhttp3.HttpUrl;

public class x {
    // HttpUrl.Companion
    public static final a_2 l = new a_2();

    public final HttpUrl url;
    // The URL as a string
    public final String j;

    public x(HttpUrl url) {
        this.url = url;
        this.j = url.toString();
    }

    public static class a_2 {
        // HttpUrl.get: throws IllegalArgumentException on an invalid URL
        public x b(String url) {
            return new x(HttpUrl.get(url));
        }
    }
}
