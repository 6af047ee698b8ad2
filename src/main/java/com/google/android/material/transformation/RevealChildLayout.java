/*
 * A circular-reveal frame layout that can be built from a context alone, with no attributes.
 */
package com.google.android.material.transformation;

import android.content.Context;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;

public class RevealChildLayout extends CircularRevealFrameLayout {

    public RevealChildLayout(Context context) {
        super(context);
    }
}
