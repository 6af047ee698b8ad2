// Stand-in for OkHttp's RequestBody under its obfuscated name: wraps the real body.
package e;

import okhttp3.RequestBody;

public class f0 {
    public final RequestBody body;

    public f0(RequestBody body) {
        this.body = body;
    }
}
