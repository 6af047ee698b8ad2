// Stand-in for OkHttp's Headers under its obfuscated name: hands on to the real class.
package e;

import okhttp3.Headers;

public class w {
    public final Headers headers;

    public w(Headers headers) {
        this.headers = headers;
    }

    // Headers.Builder
    public static class a_2 {
        public final Headers.Builder builder = new Headers.Builder();

        // set
        public a_2 c(String name, String value) {
            builder.set(name, value);
            return this;
        }

        // build
        public w a() {
            return new w(builder.build());
        }
    }
}
