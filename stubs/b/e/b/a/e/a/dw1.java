// Stand-in for Google Mobile Ads' internal holder of the client API broker.
package b.e.b.a.e.a;

public class dw1 {
    public static final dw1 i = new dw1();

    public final sv1 b_4 = new sv1();
}
