/*
 * A ListView measured with a very large AT_MOST height, so it measures every row instead of
 * scrolling.
 */
package com.solvifen.accounting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScrollListView extends ListView {
    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
        }
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size that fits the spec's size bits. Under AT_MOST, the list takes the
        // height of all its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
