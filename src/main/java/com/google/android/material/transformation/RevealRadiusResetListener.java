/*
 * Clears a circular-reveal widget's reveal circle once the animation it listens to ends.
 */
package com.google.android.material.transformation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

public class RevealRadiusResetListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget revealWidget;

    public RevealRadiusResetListener(FabTransformationBehavior behavior, CircularRevealWidget revealWidget) {
        this.revealWidget = revealWidget;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The info is read, its radius changed, and then written back through setRevealInfo so the
        // widget applies it; the centre fields pass through unchanged.
        CircularRevealWidget.RevealInfo info = revealWidget.getRevealInfo();
        // An invalid radius leaves no part of the widget clipped.
        info.radius = CircularRevealWidget.RevealInfo.INVALID_RADIUS;
        revealWidget.setRevealInfo(info);
    }
}
