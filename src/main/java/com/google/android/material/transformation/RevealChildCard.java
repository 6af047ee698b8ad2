/*
 * A circular-reveal card view that can be built from a context alone, with no attributes.
 */
package com.google.android.material.transformation;

import android.content.Context;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

public class RevealChildCard extends CircularRevealCardView {

    public RevealChildCard(Context context) {
        super(context);
    }
}
