/*
 * Builds a labelled row with a title, an EditText and a description, configured from the
 * TextEditView styled attributes. The three-argument constructor reads every attribute, keeps the
 * context and calls initView. initView hides an empty title or description and sets the title's
 * minimum width and marker icon. It also sets the field's background, hint, text size and input
 * type. In edit mode none of this runs, and the views stay null. Callers read the trimmed input
 * through getContent and isEmpty, and resetContentText empties the field.
 */
package com.solvifen.accounting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bravilor.core.ValidationUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.util.DrawableUtils;

public class TextEditView extends FrameLayout {
    protected Context context;
    protected TextView titleView;
    protected EditText editText;
    protected TextView descView;
    private String title;
    private String descText;

    private boolean hasMinWidth;
    private boolean isImportant;
    private int contentBackgroundRes;
    private int hintTextSize;
    private String hint;
    private int inputType;

    public TextEditView(Context context) {
        this(context, null);
    }

    public TextEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextEditView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            // Load attributes
            TypedArray attributes = context.obtainStyledAttributes(
                    attrs, R.styleable.TextEditView);
            title = attributes.getString(0);
            hasMinWidth = attributes.getBoolean(6, true);
            isImportant = attributes.getBoolean(1, false);
            // Set to -1 when the attribute is missing. Only values above zero replace the field
            // background from the layout.
            contentBackgroundRes = attributes.getResourceId(5, -1);
            hint = attributes.getString(4);
            // Applied as the field's text size in pixels, which also sizes the hint. A value of 0
            // keeps the layout's size.
            hintTextSize = attributes.getDimensionPixelSize(3, 0);
            // Set to -1 when the attribute is missing. That value matches no case in initView, so
            // the layout's input type stays.
            inputType = attributes.getInt(7, -1);
            descText = attributes.getString(2);
            attributes.recycle();

            this.context = context;
            initView(context);
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(2130968797, this);
        titleView = (TextView) findViewById(R.id.title_text_view);
        editText = (EditText) findViewById(R.id.input_text_view);
        descView = (TextView) findViewById(R.id.desc_text_view);

        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setText(title);
        }

        // The title gets a 50 dp minimum width unless the attribute at index 6 is false; the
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
            editText.setBackgroundResource(contentBackgroundRes);
        }

        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }

        if (hintTextSize > 0) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintTextSize);
        }

        if (TextUtils.isEmpty(descText)) {
            descView.setVisibility(GONE);
        } else {
            descView.setText(descText);
            descView.setVisibility(VISIBLE);
        }

        // Attribute values map as: 0 text, 1 phone, 2 text with the web email variation, 3 number,
        // 4 decimal number.
        int type = InputType.TYPE_NULL;
        switch (inputType) {
            case 0:
                type = InputType.TYPE_CLASS_TEXT;
                break;
            case 1:
                type = InputType.TYPE_CLASS_PHONE;
                break;
            case 2:
                type = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS;
                break;
            case 3:
                type = InputType.TYPE_CLASS_NUMBER;
                break;
            case 4:
                type = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                break;
        }
        // A value outside 0 to 4 leaves TYPE_NULL, so the field keeps the input type from the
        // layout. For example, 4 gives a number field that also accepts a decimal point.
        if (type != InputType.TYPE_NULL) {
            editText.setInputType(type);
        }
    }

    public void setContent(String str) {
        // A null value keeps the current text.
        if (str != null) {
            editText.setText(str);
        }
    }

    public final void resetContentText() {
        // Always clears the field to empty. It does not restore any text from the attributes.
        editText.setText("");
    }

    public EditText getEtContent() {
        return editText;
    }

    public final void setTitleText(String str) {
        if (str != null) {
            titleView.setText(str);
        }
    }

    public boolean isImportant() {
        return isImportant;
    }

    public final String getContent() {
        // The input is trimmed, so leading and trailing spaces are dropped and isEmpty treats
        // blank input as empty.
        return editText.getText().toString().trim();
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(getContent());
    }
}
