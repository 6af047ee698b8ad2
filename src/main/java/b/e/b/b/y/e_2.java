package b.e.b.b.y;

/**
 * Empty subclass; it adds nothing to its parent.
 */
public class e_2 extends b.e.b.b.p.b_2 {
}
