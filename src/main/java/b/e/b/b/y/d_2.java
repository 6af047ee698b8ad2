package b.e.b.b.y;

/**
 * Empty subclass; it adds nothing to its parent.
 */
public class d_2 extends b.e.b.b.p.e.a_2 {
}
