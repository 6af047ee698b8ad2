// Stand-in for Retrofit's Response under its obfuscated name: the raw OkHttp response and the converted body.
package h;

import e.g0;

public class n<T> {
    // rawResponse
    public final g0 a;
    // body; null when the status is not 2xx
    public final T b;

    public n(g0 rawResponse, T body) {
        this.a = rawResponse;
        this.b = body;
    }
}
