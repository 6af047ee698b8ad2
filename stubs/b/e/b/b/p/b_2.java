// Stand-in for Material's CircularRevealFrameLayout under its obfuscated name: only what b.e.b.b.y needs to compile.
package b.e.b.b.p;

public class b_2 {
}
