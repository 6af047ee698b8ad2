// Stand-in for Google Mobile Ads' internal wrapper of a native ad listener.
package b.e.b.a.e.a;

import b.e.b.a.a.n.j;

public class i2 {
    public i2(j.b_2 listener) {
    }
}
