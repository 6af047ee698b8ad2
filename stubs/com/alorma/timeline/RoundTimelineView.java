// Stand-in for the alorma timeline library's RoundTimelineView: a round dot on a vertical line.
package com.alorma.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RoundTimelineView extends View {
    // 0 = first row (line below the dot), 1 = middle row (line through), 3 = last row (line above the dot)
    public int timelineType = 1;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundTimelineView(Context context, AttributeSet attrs) {
        // Colours are fixed here; the library takes them from its layout attributes.
        super(context, attrs);
        linePaint.setColor(Color.GRAY);
        dotPaint.setColor(Color.rgb(21, 101, 192));
    }

    public void setTimelineType(int timelineType) {
        this.timelineType = timelineType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        linePaint.setStrokeWidth(radius / 2f);
        if (timelineType != 0) {
            canvas.drawLine(centerX, 0, centerX, centerY, linePaint);
        }
        if (timelineType != 3) {
            canvas.drawLine(centerX, centerY, centerX, getHeight(), linePaint);
        }
        canvas.drawCircle(centerX, centerY, radius, dotPaint);
    }
}
