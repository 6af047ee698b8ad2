// Stand-in for OkHttp's Response under its obfuscated name: hands on to the real class.
package e;

import okhttp3.Response;

public class g0 {
    public final Response response;
    // The request
    public final e0 b_4;
    // The body
    public final h0 h;

    public g0(Response response) {
        this.response = response;
        this.b_4 = new e0(response.request());
        this.h = new h0(response.body());
    }

    // isSuccessful
    public boolean e() {
        return response.isSuccessful();
    }
}
