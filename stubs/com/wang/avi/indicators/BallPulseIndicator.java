// Stand-in for the AVLoadingIndicatorView library's BallPulseIndicator: com.wang.avi.Indicator with its three dot scales.
package com.wang.avi.indicators;

import android.animation.ValueAnimator;

import com.wang.avi.Indicator;

public class BallPulseIndicator extends Indicator {
    // The scale of each dot, set by the animators
    public float[] scaleFloats = {1.0F, 1.0F, 1.0F};

    // Animates one dot's scale
    public static class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public final BallPulseIndicator indicator;
        public final int index;

        public ScaleUpdateListener(BallPulseIndicator indicator, int index) {
            this.indicator = indicator;
            this.index = index;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            indicator.scaleFloats[index] = (Float) animation.getAnimatedValue();
            indicator.invalidateSelf();
        }
    }
}
