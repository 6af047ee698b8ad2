/*
 * Redraws the given view on every frame of a value animation; the behavior argument is accepted
 * but not stored.
 */
package com.google.android.material.transformation;

import android.animation.ValueAnimator;
import android.view.View;

public class InvalidateViewListener implements ValueAnimator.AnimatorUpdateListener {
	
	public final View view;
	
    public InvalidateViewListener(FabTransformationBehavior behavior, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.invalidate();
    }
}
