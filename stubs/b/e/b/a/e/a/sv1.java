// Stand-in for Google Mobile Ads' internal client API broker: the type only.
package b.e.b.a.e.a;

public class sv1 {
}
