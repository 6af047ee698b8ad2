package fun.dev.trainrunningstatus.railtimetable.musical.team.act;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Once expanded, this grid sizes itself to fit all of its rows, so it can sit inside a scroll
 * view.
 */
public class ExpandableHeightGridView extends GridView {

    boolean expanded = false;

    public ExpandableHeightGridView(Context context) {
        super(context);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * The flag is only read in onMeasure, so the change takes effect on the next layout pass.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 is used because a MeasureSpec keeps its mode in the top two bits, which
        // makes this the largest size it can hold.
        if (expanded) {
            // Measures with the largest possible AT_MOST height, so the grid takes the full height
            // of all its rows and never scrolls inside the parent scroll view.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
            // Storing the measured height in the layout params keeps the full height in later
            // layouts. The params must not be null at this point.
            getLayoutParams().height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
