// Stand-in for Material's CircularRevealCardView under its obfuscated name: only what b.e.b.b.y needs to compile.
package b.e.b.b.p.e;

public class a_2 {
}
