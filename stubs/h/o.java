// Stand-in for Retrofit under its obfuscated name. The real Retrofit holds the base URL, client,
// converters and callback executor; since it cannot read the code's own h.s annotations, each call
// is built here from @h.s.d_2 (GET path) and @h.s.p (query names) and run on the real OkHttp client.
package h;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

public class o {
    public final Retrofit retrofit;

    public o(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    // create
    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? method.invoke(this, args) : new a_2<Object>(retrofit, method, args));
    }

    // The call of one service method
    public static class a_2<T> implements h.b_2<T> {
        public final Retrofit retrofit;
        public final Method method;
        public final Object[] args;

        public a_2(Retrofit retrofit, Method method, Object[] args) {
            this.retrofit = retrofit;
            this.method = method;
            this.args = args;
        }

        // The path resolved against the base URL, with a query parameter for each non-null argument
        public Request request() throws IOException {
            HttpUrl.Builder url = retrofit.baseUrl().newBuilder(method.getAnnotation(h.s.d_2.class).value());
            Type[] types = method.getGenericParameterTypes();
            Annotation[][] annotations = method.getParameterAnnotations();
            for (int i = 0; i < annotations.length; i++) {
                for (Annotation annotation : annotations[i]) {
                    if (annotation instanceof h.s.p && args[i] != null) {
                        url.addQueryParameter(((h.s.p) annotation).value(),
                                retrofit.<Object>stringConverter(types[i], annotations[i]).convert(args[i]));
                    }
                }
            }
            return new Request.Builder().url(url.build()).build();
        }

        // The body goes through the converters only on a 2xx status, as in Retrofit
        public n<T> parse(Response raw) throws IOException {
            try (ResponseBody body = raw.body()) {
                if (!raw.isSuccessful()) {
                    return new n<T>(new e.g0(raw), null);
                }
                Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
                return new n<T>(new e.g0(raw), retrofit.<T>responseBodyConverter(type, method.getAnnotations()).convert(body));
            }
        }

        // Callbacks run on Retrofit's callback executor, or on OkHttp's thread where it has none
        public void deliver(Runnable runnable) {
            Executor executor = retrofit.callbackExecutor();
            if (executor == null) {
                runnable.run();
            } else {
                executor.execute(runnable);
            }
        }

        // enqueue
        @Override
        public void a(final d_2<T> callback) {
            final Request request;
            try {
                request = request();
            } catch (Throwable t) {
                deliver(() -> callback.a(this, t));
                return;
            }
            retrofit.callFactory().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliver(() -> callback.a(a_2.this, e));
                }

                @Override
                public void onResponse(Call call, Response raw) {
                    final n<T> response;
                    try {
                        response = parse(raw);
                    } catch (Throwable t) {
                        deliver(() -> callback.a(a_2.this, t));
                        return;
                    }
                    deliver(() -> callback.a(a_2.this, response));
                }
            });
        }
    }

    // Retrofit.Builder
    public static class b_2 {
        // converterFactories
        public final List<e_2.a_2> d = new ArrayList<>();
        public final Retrofit.Builder builder = new Retrofit.Builder();

        // baseUrl
        public b_2 a(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        // client
        public b_2 a(e.b0 client) {
            builder.client(client.client);
            return this;
        }

        // build
        public o a() {
            for (e_2.a_2 factory : d) {
                builder.addConverterFactory(factory);
            }
            return new o(builder.build());
        }
    }
}
