/*
 * A SwipeMenuListView measured with a very large AT_MOST height, so it measures all its rows
 * rather than scrolling within a bounded height.
 */
package com.solvifen.accounting.view;

import android.content.Context;
import android.util.AttributeSet;

import com.baoyz.swipemenulistview.SwipeMenuListView;

public class NoScrollSwipeMenuListView extends SwipeMenuListView {
    public NoScrollSwipeMenuListView(Context context) {
        super(context);
    }

    public NoScrollSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
        }
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 stays within the bits a MeasureSpec keeps for the size.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
