package b.e.b.b.y;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.transformation.FabTransformationBehavior;

/**
 * Invalidates the target view on every animation frame so it is redrawn with the current animated
 * values.
 */
public class a_2 implements ValueAnimator.AnimatorUpdateListener {
	
	public final View a;
	
    public a_2(FabTransformationBehavior behavior, View view) {
        this.a = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        a.invalidate();
    }
}
