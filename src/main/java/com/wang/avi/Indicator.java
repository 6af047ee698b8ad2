/*
 * Animates three circles in a row, each pulsing in size with its own looping animator. start
 * builds the three animators once, registers a per-circle listener from BallPulseIndicator for
 * each, and starts them. draw reads the scales in scaleFloats on every frame. stop ends the
 * running animators after removing their listeners, and a bounds change copies the rectangle that
 * draw lays out within.
 */
package com.wang.avi;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.wang.avi.indicators.BallPulseIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Three-dot pulsing indicator drawable; the draw and start methods assume this is a
 * BallPulseIndicator.
 */
public abstract class Indicator extends Drawable implements Animatable {
	
    /**
     * Shared empty rectangle used until the first bounds change, so width and height read as zero
     * before layout.
     */
    public static final Rect EMPTY_BOUNDS = new Rect();
    public Rect drawBounds = EMPTY_BOUNDS;
    public Paint paint;
    /**
     * Stored and returned by getAlpha; draw does not read it.
     */
    public int alpha = 255;
    /**
     * Maps each animator to the listener that start attaches. stop removes the listeners from the
     * animators but leaves this map filled, so a later start adds them again.
     */
    public HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners = new HashMap<>();
    public ArrayList<ValueAnimator> animators;
    /**
     * Set once the animators are built, so every later start reuses the same three.
     */
    public boolean hasAnimators;

    public Indicator() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    // Draws three circles side by side, each scaled by its own animated factor
    @Override
    public void draw(Canvas canvas) {
        // The cast fails with ClassCastException for any subclass other than BallPulseIndicator.
        final BallPulseIndicator indicator = (BallPulseIndicator) this;
        // Example for 100 by 60 bounds: radius = (60 - 8) / 6 ≈ 8.67, so diameter ≈ 17.33. Three
        // diameters plus two 4-pixel gaps then span exactly 60, the shorter side.
        final float radius = (Math.min(indicator.drawBounds.width(), indicator.drawBounds.height()) - 8.0F) / 6.0F;
        final float diameter = 2.0F * radius;
        // startX sits one diameter plus a gap left of center, so the middle circle lands on the
        // center. With width 100, startX = 50 - 21.33 = 28.67, and the centers fall at 28.67, 50
        // and 71.33. Integer division drops half a pixel for odd widths.
        final float startX = indicator.drawBounds.width() / 2 - (diameter + 4.0F);
        final float centerY = indicator.drawBounds.height() / 2;
        for (int i = 0; i < 3; i++) {
            // save and restore isolate each circle's translate and scale, so the next circle
            // starts from the untouched canvas.
            canvas.save();
            final float index = i;
            canvas.translate(index * 4.0F + (diameter * index + startX), centerY);
            final float[] scales = indicator.scaleFloats;
            // Scaling about the translated origin shrinks each circle around its own center.
            canvas.scale(scales[i], scales[i]);
            canvas.drawCircle(0.0F, 0.0F, radius, paint);
            canvas.restore();
        }
    }
    
    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getAlpha() {
        return this.alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
    
    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // A copy is kept, so later changes to the passed rectangle do not move the drawing.
        this.drawBounds = new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
    
    @Override
    public void start() {
        if (!hasAnimators) {
            final BallPulseIndicator indicator = (BallPulseIndicator) this;
            final ArrayList<ValueAnimator> animators = new ArrayList<>();
            // Steps of 120 ms offset the three pulses, so the circles shrink one after another.
            final int[] delays = {120, 240, 360};
            for (int i = 0; i < 3; i++) {
                // Each scale goes from 1 to 0.3 and back to 1 in every 750 ms cycle, repeating
                // until ended.
                final ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.3F, 1.0F);
                animator.setDuration(750L);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setStartDelay(delays[i]);
                // Each animator gets a ScaleUpdateListener built with its circle index i. The
                // listener is only attached to the animator when start runs the animators below.
                indicator.updateListeners.put(animator, new BallPulseIndicator.ScaleUpdateListener(indicator, i));
                animators.add(animator);
            }
            this.animators = animators;
            this.hasAnimators = true;
        }
        if (animators == null) return;
        // Only the first animator tells whether the animation is already started
        final Iterator<ValueAnimator> iterator = animators.iterator();
        if (iterator.hasNext() && iterator.next().isStarted()) {
            return;
        }
        final int count = animators.size();
        for (int i = 0; i<count; i++) {
        	final ValueAnimator animator;
            animator = animators.get(i);
        	// Listeners are attached here rather than at creation, because stop removes them and a
        	// restart must put them back.
        	final ValueAnimator.AnimatorUpdateListener updateListener = updateListeners.get(animator);
            if (updateListener != null) {
                animator.addUpdateListener(updateListener);
            }
            animator.start();
        }
        // invalidateSelf asks the host to redraw, so the first frame appears right away.
        invalidateSelf();
    }
    
    @Override
    public void stop() {
        if (animators != null) {
            for (final ValueAnimator animator : animators) {
                // Listeners are removed before end. Jumping to the final value therefore does not
                // update scaleFloats, and the circles keep their last scales.
                if (animator != null && animator.isStarted()) {
                    animator.removeAllUpdateListeners();
                    animator.end();
                }
            }
        }
    }
    
    @Override
    public boolean isRunning() {
        // Only the first animator is checked; animators must be non-null, so calling this before
        // start throws.
        for (final ValueAnimator animator : animators) {
            return animator.isRunning();
        }
        // An empty list skips the loop and gives false.
        return false;
    }
}
