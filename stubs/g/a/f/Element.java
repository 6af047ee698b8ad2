// Stand-in for jsoup's Element as the code names it (members d = select, r = text); g.a.f.h_2 implements it.
package g.a.f;

import java.util.ArrayList;

public interface Element {
    ArrayList d(String cssQuery);

    String r();
}
