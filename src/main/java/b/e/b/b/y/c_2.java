package b.e.b.b.y;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.FabTransformationBehavior;

/**
 * When the animation ends, resets the reveal radius so the widget is fully shown.
 */
public class c_2 extends AnimatorListenerAdapter {
    public final b.e.b.b.p.d_2 a;

    public c_2(FabTransformationBehavior behavior, b.e.b.b.p.d_2 revealWidget) {
        this.a = revealWidget;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        b.e.b.b.p.d_2.e_2 info = a.getRevealInfo();
        // Float.MAX_VALUE as the radius leaves no part of the widget clipped.
        info.c = Float.MAX_VALUE;
        a.setRevealInfo(info);
    }
}
