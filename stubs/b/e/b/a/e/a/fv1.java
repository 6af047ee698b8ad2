// Stand-in for Google Mobile Ads' internal wrapper of an AdListener.
package b.e.b.a.e.a;

import b.e.b.a.a.b_2;

public class fv1 {
    public fv1(b_2 adListener) {
    }
}
