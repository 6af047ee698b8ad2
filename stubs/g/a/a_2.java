// Stand-in for jsoup's Connection under its obfuscated name (the type Jsoup.connect returns).
package g.a;

public interface a_2 {
    // Connection.Method
    enum c_2 {
        GET, POST
    }
}
