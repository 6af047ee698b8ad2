// Stand-in for Google Mobile Ads' internal mediation adapter creator: the type only.
package b.e.b.a.e.a;

public class e8 {
}
