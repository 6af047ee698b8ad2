// Stand-in for AVLoadingIndicatorView's BallPulseIndicator under its obfuscated name: b.f.a.a_2 with its three dot scales.
package b.f.a.d;

public class b_2 extends b.f.a.a_2 {
    // The scale of each dot, set by the animators
    public float[] i = {1.0F, 1.0F, 1.0F};
}
