// Stand-in for OkHttp's OkHttpClient under its obfuscated name: hands on to the real class.
package e;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class b0 {
    public final OkHttpClient client;

    public b0() {
        this.client = new OkHttpClient();
    }

    // The client the builder describes
    public b0(a_2 builder) {
        this.client = builder.builder
                .connectTimeout(builder.y, TimeUnit.MILLISECONDS)
                .readTimeout(builder.z, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.A, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(builder.f)
                .build();
    }

    // newCall
    public e_2 a(e0 request) {
        return new e_2(client.newCall(request.request));
    }

    // OkHttpClient.Builder; its timeouts (ms) and retry flag are fields, as the code sets them
    public static class a_2 {
        public final OkHttpClient.Builder builder;
        public int y;
        public int z;
        public int A;
        public boolean f;

        public a_2() {
            this(new b0());
        }

        // newBuilder
        public a_2(b0 client) {
            this.builder = client.client.newBuilder();
            this.y = client.client.connectTimeoutMillis();
            this.z = client.client.readTimeoutMillis();
            this.A = client.client.writeTimeoutMillis();
            this.f = client.client.retryOnConnectionFailure();
        }

        // addInterceptor
        public a_2 a(e.m0.a_2 interceptor) {
            builder.addInterceptor(interceptor.interceptor);
            return this;
        }
    }
}
