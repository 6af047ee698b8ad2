// Stand-in for jsoup's Document as the code names it; g.a.f.f_2 implements it.
package g.a.f;

public interface Document extends Element {
}
