// Stand-in for jsoup's Document under its obfuscated name: hands on to the real document.
package g.a.f;

public class f_2 extends h_2 implements Document {
    public f_2(org.jsoup.nodes.Document document) {
        super(document);
    }
}
