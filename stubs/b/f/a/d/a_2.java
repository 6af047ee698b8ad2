// Stand-in for the BallPulseIndicator's animator listener under its obfuscated name: animates one dot.
package b.f.a.d;

import android.animation.ValueAnimator;

public class a_2 implements ValueAnimator.AnimatorUpdateListener {
    public final b_2 a;
    public final int b;

    public a_2(b_2 indicator, int index) {
        this.a = indicator;
        this.b = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        a.i[b] = (Float) animation.getAnimatedValue();
        a.invalidateSelf();
    }
}
