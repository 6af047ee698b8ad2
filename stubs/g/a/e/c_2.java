// Stand-in for jsoup's HttpConnection under its obfuscated name: hands on to a real jsoup Connection.
package g.a.e;

import org.jsoup.Connection;

import java.io.IOException;

public class c_2 implements g.a.a_2 {
    // The request (req) and the last response (res)
    public b_2 a;
    public e_2 b_4;

    public c_2(Connection connection) {
        this.a = new b_2(connection);
    }

    // timeout
    public g.a.a_2 a(int millis) {
        a.connection.timeout(millis);
        return this;
    }

    // data
    public g.a.a_2 a(String key, String value) {
        a.connection.data(key, value);
        return this;
    }

    // HttpConnection.Request
    public static class b_2 {
        public final Connection connection;

        public b_2(Connection connection) {
            this.connection = connection;
        }

        // header
        public b_2 b(String name, String value) {
            connection.header(name, value);
            return this;
        }

        // method
        public b_2 a(g.a.a_2.c_2 method) {
            connection.method(Connection.Method.valueOf(method.name()));
            return this;
        }
    }

    // HttpConnection.Response
    public static class e_2 {
        public final Connection.Response response;

        public e_2(Connection.Response response) {
            this.response = response;
        }

        // execute: sends the request with everything set on its connection
        public static e_2 a(b_2 request, e_2 previous) throws IOException {
            return new e_2(request.connection.execute());
        }

        // parse
        public g.a.f.f_2 a() throws IOException {
            return new g.a.f.f_2(response.parse());
        }
    }
}
