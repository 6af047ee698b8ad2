package b.e.b.b.y;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.transformation.FabTransformationBehavior;

/**
 * Shows an overlay drawable on the reveal widget only while the animation runs.
 */
public class b_2 extends AnimatorListenerAdapter {
	
	public final b.e.b.b.p.d_2 a;
	public final Drawable b;
	
    public b_2(FabTransformationBehavior behavior, b.e.b.b.p.d_2 revealWidget, Drawable overlay) {
        this.a = revealWidget;
        this.b = overlay;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Overlay goes on at start so the first frame already draws it.
        a.setCircularRevealOverlayDrawable(b);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Cleared at end so the overlay is not left on the widget after the animation.
        a.setCircularRevealOverlayDrawable(null);
    }
}
