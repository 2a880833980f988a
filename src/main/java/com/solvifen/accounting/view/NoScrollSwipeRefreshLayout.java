/*
 * A SwipeRefreshLayout whose height is measured against a very large AT_MOST limit rather than the
 * spec its parent passes.
 */
package com.solvifen.accounting.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class NoScrollSwipeRefreshLayout extends SwipeRefreshLayout {

    public NoScrollSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public NoScrollSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
        }
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored, and the width spec is passed through unchanged.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
