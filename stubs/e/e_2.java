// Stand-in for OkHttp's Call under an obfuscated name: hands on to the real call.
package e;

import okhttp3.Call;

import java.io.IOException;

public class e_2 {
    public final Call call;

    public e_2(Call call) {
        this.call = call;
    }

    // execute
    public g0 j() throws IOException {
        return new g0(call.execute());
    }
}
