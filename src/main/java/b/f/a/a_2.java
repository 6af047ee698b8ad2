package b.f.a;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Three-dot pulsing indicator drawable; the draw and start methods assume this is a b.f.a.d.b_2
 * instance.
 */
public abstract class a_2 extends Drawable implements Animatable {
	
    public static final Rect h = new Rect();
    /**
     * Starts as the shared empty rect until the first bounds change.
     */
    public Rect e = h;
    public Paint g;
    public int d = 255;
    public HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> b = new HashMap<>();
    public ArrayList<ValueAnimator> c;
    public boolean f;

    public a_2() {
        g = new Paint();
        g.setColor(Color.WHITE);
        g.setStyle(Paint.Style.FILL);
        g.setAntiAlias(true);
    }

    // Draws three circles side by side, each scaled by its own animated factor
    @Override
    public void draw(Canvas canvas) {
        final Paint paint = this.g;
        // The cast fails with ClassCastException for any subclass other than b.f.a.d.b_2.
        final b.f.a.d.b_2 indicator = (b.f.a.d.b_2) this;
        // Three dots with two 4px gaps must fit the shorter side: e.g. 100px gives (100-8)/6 ≈
        // 15.3 radius.
        final float radius = (Math.min(indicator.e.width(), indicator.e.height()) - 8.0F) / 6.0F;
        final float diameter = 2.0F * radius;
        // Offsets the first dot so the middle dot sits at the horizontal center.
        final float startX = indicator.e.width() / 2 - (diameter + 4.0F);
        final float centerY = indicator.e.height() / 2;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            final float index = i;
            // Dot i is placed at startX + i*(diameter+4), keeping a 4px gap between dots.
            canvas.translate(index * 4.0F + (diameter * index + startX), centerY);
            final float[] scales = indicator.i;
            canvas.scale(scales[i], scales[i]);
            canvas.drawCircle(0.0F, 0.0F, radius, paint);
            canvas.restore();
        }
    }
    
    @Override
    public void setAlpha(int alpha) {
        this.d = alpha;
    }

    @Override
    public int getAlpha() {
        return this.d;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // -1 is PixelFormat.TRANSLUCENT.
        return -1;
    }
    
    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // A copy is kept so later changes to the passed rect do not move the drawing.
        this.e = new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
    
    @Override
    public void start() {
        // The animators are built only once; later calls reuse them.
        if (!f) {
            final b.f.a.d.b_2 indicator = (b.f.a.d.b_2) this;
            final ArrayList<ValueAnimator> animators = new ArrayList<>();
            final int[] delays = {120, 240, 360};
            for (int i = 0; i < 3; i++) {
                // Each dot shrinks to 30% and back over 750ms, repeating forever.
                final ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.3F, 1.0F);
                animator.setDuration(750L);
                animator.setRepeatCount(-1);
                // Staggered delays of 120, 240 and 360ms make the dots pulse one after another.
                animator.setStartDelay(delays[i]);
                indicator.b.put(animator, new b.f.a.d.a_2(indicator, i));
                animators.add(animator);
            }
            this.c = animators;
            this.f = true;
        }
        if (c == null) return;
        // Only the first animator tells whether the animation is already started
        final Iterator<ValueAnimator> iterator = c.iterator();
        if (iterator.hasNext() && iterator.next().isStarted()) {
            return;
        }
        final int count = c.size();
        for (int i = 0; i<count; i++) {
        	final ValueAnimator animator;
            animator = c.get(i);
        	// Listeners are added on every start because stop removes them all.
        	final ValueAnimator.AnimatorUpdateListener updateListener = b.get(animator);
            if (updateListener != null) {
                animator.addUpdateListener(updateListener);
            }
            animator.start();
        }
        invalidateSelf();
    }
    
    @Override
    public void stop() {
        if (c != null) {
            for (final ValueAnimator animator : c) {
                if (animator != null && animator.isStarted()) {
                    // Listeners are removed before end so the final value does not trigger a
                    // redraw.
                    animator.removeAllUpdateListeners();
                    animator.end();
                }
            }
        }
    }
    
    @Override
    public boolean isRunning() {
        // Only the first animator is checked; c must be non-null, so calling this before start
        // throws.
        for (final ValueAnimator animator : c) {
            return animator.isRunning();
        }
        return false;
    }
}
