/*
 * Builds a labelled row from a fixed layout that holds title, content and description text views,
 * filled from the Text2View styled attributes. The three-argument constructor reads every
 * attribute, keeps the context and calls initView. initView hides an empty title or description
 * and applies the minimum width, marker icon, content background and text size. In edit mode none
 * of this runs, and the views and the context stay null. The title and description use this view
 * as their click listener, and onClick does nothing here so subclasses can act on those clicks.
 */
package com.solvifen.accounting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bravilor.core.ValidationUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.util.DrawableUtils;

/**
 * 通过xml固定填写内容的控件
 */
public class Text2View extends FrameLayout implements View.OnClickListener {
    protected Context context;
    protected TextView titleView;
    protected TextView contentView;
    protected TextView descView;
    private String title;
    private String descText;
    private String contentText;

    private boolean hasMinWidth;
    private boolean isImportant;
    private int contentBackgroundRes;
    private int contentTextSize;

    public Text2View(Context context) {
        this(context, null);
    }

    public Text2View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Text2View(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            // Load attributes
            TypedArray attributes = context.obtainStyledAttributes(
                    attrs, R.styleable.Text2View);
            title = attributes.getString(0);
            hasMinWidth = attributes.getBoolean(6, true);
            isImportant = attributes.getBoolean(1, false);
            // Set to -1 when the attribute is missing. initView only applies values above zero.
            contentBackgroundRes = attributes.getResourceId(5, -1);
            contentText = attributes.getString(4);
            // A pixel size that is 0 when missing, which keeps the layout's own text size.
            contentTextSize = attributes.getDimensionPixelSize(3, 0);
            descText = attributes.getString(2);
            attributes.recycle();

            this.context = context;
            initView(context);
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(2130968799, this);
        titleView = (TextView) findViewById(R.id.title_text_view);
        contentView = (TextView) findViewById(R.id.text_process);
        descView = (TextView) findViewById(R.id.desc_text_view);

        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setText(title);
        }

        // The title keeps a 50 dp minimum width unless the attribute at index 6 is false; the
        // attribute defaults to true.
        if (!hasMinWidth) {
            titleView.setMinWidth(0);
        } else {
            int minWidth = ValidationUtil.dpToPx(50);
            titleView.setMinWidth(minWidth);
        }

        if (isImportant) {
            Drawable drawable = DrawableUtils.genDrawable(context, 2130837671);
            titleView.setCompoundDrawables(drawable, null, null, null);
        }

        if (contentBackgroundRes > 0) {
            contentView.setBackgroundResource(contentBackgroundRes);
        }

        if (!TextUtils.isEmpty(contentText)) {
            setContentText(contentText);
        }

        if (contentTextSize > 0) {
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
        }

        if (TextUtils.isEmpty(descText)) {
            descView.setVisibility(GONE);
        } else {
            descView.setText(descText);
            descView.setVisibility(VISIBLE);
        }

        titleView.setOnClickListener(this);
        descView.setOnClickListener(this);
    }

    /**
     * A null value keeps the current text, while an empty string clears it.
     */
    public final void setContentText(String str) {
        if (str != null) {
            contentView.setText(str);
        }
    }

    public final void resetContentText() {
        // Restores the content text from the attributes, not the last value passed to
        // setContentText.
        contentView.setText(contentText);
    }

    public TextView getContentView() {
        return contentView;
    }

    public final void setTitleText(String str) {
        if (str != null) {
            titleView.setText(str);
        }
    }

    public final void setDescText(String str) {
        // Shows the description if initView hid it. This method does not hide it again, even for
        // empty text.
        descView.setText(str);
        if (descView.getVisibility() == GONE) {
            descView.setVisibility(VISIBLE);
        }
    }

    public boolean isImportant() {
        return isImportant;
    }

    /**
     * The content is trimmed, so whitespace-only content reads as an empty string.
     */
    public String getContent() {
        return contentView.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
    }

    public void setOnTTVClickListener(OnClickListener l) {
        // Sets the listener on this whole frame. The inner title and description views keep this
        // object as their listener.
        setOnClickListener(l);
    }
}
