// Stand-in for jsoup's Elements under its obfuscated name: the real elements, each wrapped as g.a.f.h_2.
package g.a.h;

import g.a.f.h_2;

import org.jsoup.select.Elements;

import java.util.ArrayList;

public class c extends ArrayList<h_2> {
    public final Elements elements;

    public c(Elements elements) {
        super(elements.size());
        this.elements = elements;
        for (org.jsoup.nodes.Element element : elements) {
            add(new h_2(element));
        }
    }

    // text
    public String a() {
        return elements.text();
    }

    // select
    public c a(String query) {
        return new c(elements.select(query));
    }

    // eq
    public c e(int index) {
        return new c(elements.eq(index));
    }
}
