// Stand-in for jsoup's Element under its obfuscated name: hands on to the real element.
package g.a.f;

public class h_2 implements Element {
    public final org.jsoup.nodes.Element element;

    public h_2(org.jsoup.nodes.Element element) {
        this.element = element;
    }

    // select
    @Override
    public g.a.h.c d(String cssQuery) {
        return new g.a.h.c(element.select(cssQuery));
    }

    // text
    @Override
    public String r() {
        return element.text();
    }

    // html
    public String g() {
        return element.html();
    }

    // attr
    public String b(String attributeKey) {
        return element.attr(attributeKey);
    }
}
