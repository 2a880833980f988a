/*
 * A TextView that shifts its canvas so the left compound drawable and the text are drawn together
 * in the horizontal center.
 */
package com.solvifen.accounting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * display the textView and left drawable in center
 */
public class DrawableCenterTextView extends TextView {
    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        // Without a left drawable, nothing is translated and the text draws as usual.
        if (drawables != null) {
            Drawable drawable = drawables[0];
            if (drawable != null) {
                // The text is measured as one line. The canvas moves right by half the unused
                // width. For example, a 300 px view with 100 px of text, a 24 px icon and 8 px
                // padding shifts by (300 - 132) / 2 = 84 px.
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = drawable.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }

        super.onDraw(canvas);
    }
}
