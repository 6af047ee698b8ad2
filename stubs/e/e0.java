// Stand-in for OkHttp's Request under its obfuscated name: hands on to the real class.
package e;

import okhttp3.Request;

public class e0 {
    public final Request request;
    // The url
    public final x b_4;

    public e0(Request request) {
        this.request = request;
        this.b_4 = new x(request.url());
    }

    // Request.Builder
    public static class a_2 {
        public final Request.Builder builder = new Request.Builder();

        // headers
        public a_2 a(w headers) {
            builder.headers(headers.headers);
            return this;
        }

        // url
        public a_2 a(x url) {
            builder.url(url.url);
            return this;
        }

        // method
        public a_2 a(String method, f0 body) {
            builder.method(method, body == null ? null : body.body);
            return this;
        }

        // build
        public e0 a() {
            return new e0(builder.build());
        }
    }
}
