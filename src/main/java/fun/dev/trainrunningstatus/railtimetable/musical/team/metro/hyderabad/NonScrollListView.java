package fun.dev.trainrunningstatus.railtimetable.musical.team.metro.hyderabad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NonScrollListView extends ListView {

    public NonScrollListView(Context context) {
        super(context);
    }

    public NonScrollListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public NonScrollListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void onMeasure(int i, int i2) {
        // Measures with the largest possible AT_MOST height, so the list takes the full height of
        // all its rows and never scrolls inside a parent scroll view.
        super.onMeasure(i, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(536870911), MeasureSpec.AT_MOST));
        // Saves the measured height into the layout params so the parent lays out the list at its
        // full height.
        getLayoutParams().height = getMeasuredHeight();
    }
}
