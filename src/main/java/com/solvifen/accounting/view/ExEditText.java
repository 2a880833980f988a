/*
 * An EditText that can show a clear icon at its right edge and empties its text when a touch ends
 * on that icon. The constructor picks one of two icons depending on the boolean Edit_Crossed
 * attribute and sets the icon's bounds. It then attaches a ClearIconWatcher built with this view.
 * showClearIcon switches the right drawable on or off, and onTouchEvent only clears the text while
 * that drawable is present.
 */
package com.solvifen.accounting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.solvifen.accounting.R;

public class ExEditText extends EditText {
    private Drawable clearDrawable;

    public ExEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            //init style
            TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Edit_Crossed, 0, 0);
            boolean showStyle;
            try {
                showStyle = attributes.getBoolean(0, false);
            } finally {
                // The finally block recycles the array even if reading the attribute throws.
                attributes.recycle();
            }

            int drawableRes = 2130837620;
            if (showStyle) {
                drawableRes = 2130837619;
            }

            clearDrawable = getResources().getDrawable(drawableRes);
            // Bounds are set once here, because setCompoundDrawables draws the drawable at the
            // bounds it already has.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());

            addTextChangedListener(new ClearIconWatcher(this));
        }
    }

    final void showClearIcon(boolean visible) {
        if (visible) {
            setDrawableRight(clearDrawable);
        } else {
            setDrawableRight(null);
        }
    }

    // 为输入框右侧添加图标
    private void setDrawableRight(Drawable rightIcon) {
        setCompoundDrawables(null, null, rightIcon, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) { //判断清除图标的显示；
                // The icon area runs from where the total right padding begins to where the plain
                // right padding begins. A release inside that span clears the text.
                boolean hideClearIcon = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (hideClearIcon) {
                    setText("");
                }
            }
        }
        // The event still reaches EditText, so cursor and focus handling run as usual.
        return super.onTouchEvent(event);
    }
}
