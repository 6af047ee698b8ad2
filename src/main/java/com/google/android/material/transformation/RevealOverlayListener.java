/*
 * Shows an overlay drawable on a circular-reveal widget only while one animation runs: it is set
 * when the animation starts and cleared when it ends.
 */
package com.google.android.material.transformation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.circularreveal.CircularRevealWidget;

public class RevealOverlayListener extends AnimatorListenerAdapter {
	
	public final CircularRevealWidget revealWidget;
	public final Drawable overlay;
	
    public RevealOverlayListener(FabTransformationBehavior behavior, CircularRevealWidget revealWidget, Drawable overlay) {
        this.revealWidget = revealWidget;
        this.overlay = overlay;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        revealWidget.setCircularRevealOverlayDrawable(overlay);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Passing null removes the overlay, so the widget draws normally once the animation ends;
        // onAnimationEnd also follows a cancel.
        revealWidget.setCircularRevealOverlayDrawable(null);
    }
}
