/*
 * Builds a row from a fixed layout that holds a title text view and a money text view. The
 * three-argument constructor reads the title text and the left icon from the AccountTextView
 * styled attributes, then calls initViews. Callers fill the money text later through setMoney. All
 * of this is skipped in edit mode, so the child views stay null there.
 */
package com.solvifen.accounting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solvifen.accounting.R;

public class AccountTextView extends FrameLayout {
    private String titleText;
    private TextView titleView;
    private TextView moneyView;
    private int iconRes;

    public AccountTextView(Context context) {
        this(context, null);
    }

    public AccountTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AccountTextView, 0, 0);
            // Used as the icon when the attribute at index 1 is not set.
            int defResId = 2131624049;
            titleText = attributes.getString(0);
            iconRes = attributes.getResourceId(1,
                    defResId);
            // Recycled before initViews, because initViews only needs the title and icon values
            // already copied into fields.
            attributes.recycle();

            initViews(context);
        }
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(2130968796, this);
        titleView = (TextView) findViewById(R.id.desc_text_view);
        moneyView = (TextView) findViewById(R.id.money_text_view);

        titleView.setText(titleText);

        Drawable icon = ContextCompat.getDrawable(getContext(), iconRes);
        // setCompoundDrawables draws a drawable at its current bounds, so the bounds are set to
        // its intrinsic size first.
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        titleView.setCompoundDrawables(icon, null, null, null);
    }

    public void setMoney(String money) {
        // A null or empty amount keeps whatever money text was shown before.
        if (!TextUtils.isEmpty(money)) {
            moneyView.setText(money);
        }
    }
}
