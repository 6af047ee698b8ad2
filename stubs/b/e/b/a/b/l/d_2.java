// Stand-in for R8-merged statics: jsoup's Jsoup.parse and Jsoup.connect.
package b.e.b.a.b.l;

import g.a.e.c_2;
import g.a.f.f_2;

import org.jsoup.Jsoup;

public class d_2 {
    // Jsoup.parse
    public static f_2 f(String html) {
        return new f_2(Jsoup.parse(html));
    }

    // Jsoup.connect
    public static g.a.a_2 b(String url) {
        return new c_2(Jsoup.connect(url));
    }
}
