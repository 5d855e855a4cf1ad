package com.nortetor.LiveCricketon.model;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that measures to the full height of all its rows, so it shows every row inside a
 * scrolling parent instead of scrolling itself.
 */
public class NonScrollableList extends ListView {

    public NonScrollableList(Context context) {
        super(context);
    }

    public NonScrollableList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollableList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMeasureSpec_custom = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec_custom);
        getLayoutParams().height = getMeasuredHeight();
    }
}
