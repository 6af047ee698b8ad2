// Stand-in for OkHttp's ResponseBody under its obfuscated name: hands on to the real class.
package e;

import okhttp3.ResponseBody;

import java.io.IOException;

public class h0 {
    public final ResponseBody body;

    public h0(ResponseBody body) {
        this.body = body;
    }

    // string
    public String i() throws IOException {
        return body.string();
    }
}
