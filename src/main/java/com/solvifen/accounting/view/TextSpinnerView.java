/*
 * Builds a labelled row with a title, a Spinner and a description from the TextSpinnerView styled
 * attributes. initView fills the title and description, then backs the spinner with an
 * ArrayAdapter over the items list, which starts with the attribute's default item when one is
 * set. setData changes that same list in place and notifies the adapter. A later setData call
 * replaces the default item. None of this runs in edit mode, so the views and the adapter stay
 * null there.
 */
package com.solvifen.accounting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bravilor.core.ValidationUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.util.DrawableUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TextSpinnerView extends FrameLayout {
    private Spinner spinner;
    private TextView titleView;
    private TextView descView;
    private ArrayAdapter<String> adapter;
    /**
     * The adapter works on this same list, so it is changed in place rather than replaced, and the
     * spinner sees each update.
     */
    private List<String> items = new ArrayList<>();

    private String title;
    private String desc;

    private Boolean hasMinWidth;
    private boolean isImportant;
    private int backgroundRes;
    private String defaultItem;

    public TextSpinnerView(Context context) {
        this(context, null);
    }

    public TextSpinnerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextSpinnerView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            // Load attributes
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TextSpinnerView);
            title = attributes.getString(0);
            hasMinWidth = attributes.getBoolean(4, true);
            isImportant = attributes.getBoolean(1, false);
            // Set to -1 when the attribute is missing. Only positive values replace the spinner
            // background.
            backgroundRes = attributes.getResourceId(3, -1);
            defaultItem = attributes.getString(5);
            desc = attributes.getString(2);
            attributes.recycle();

            initView(context);
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(2130968798, this);
        titleView = (TextView) findViewById(R.id.title_text_view);
        spinner = (Spinner) findViewById(R.id.spinner_view);
        descView = (TextView) findViewById(R.id.desc_text_view);

        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setText(title);
        }

        if (backgroundRes > 0) {
            spinner.setBackgroundResource(backgroundRes);
        }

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

        if (TextUtils.isEmpty(desc)) {
            descView.setVisibility(GONE);
        } else {
            descView.setText(desc);
            descView.setVisibility(VISIBLE);
        }

        // Without a default item, the spinner has no entries until setData is called.
        if (!TextUtils.isEmpty(defaultItem)) {
            items.add(defaultItem);
        }
        // Each string is placed into the view with the id hint inside the adapter's item layout.
        adapter = new ArrayAdapter<>(getContext(), 2130968709, R.id.hint, items);
        adapter.setDropDownViewResource(2130968710);
        spinner.setAdapter(adapter);
    }

    public final String getSelectedItem() {
        // Returns null while the list is empty and nothing can be selected.
        return (String) spinner.getSelectedItem();
    }

    public final int getSelectedItemPosition() {
        // Returns -1 (AdapterView.INVALID_POSITION) when nothing is selected.
        return spinner.getSelectedItemPosition();
    }

    public final void setTitleContent(String str) {
        if (str != null) {
            titleView.setText(str);
        }
    }

    public final void setDescContent(String str) {
        if (str != null) {
            descView.setText(str);
        }
    }

    public boolean isIsImportant() {
        return isImportant;
    }

    public final void resetContentText() {
        // Selects the first entry, which is the default item only until setData replaces the list.
        spinner.setSelection(0);
    }

    public void setData(int resId) {
        // Loads a string array resource as the new list of entries.
        setData(Arrays.asList(getContext().getResources().getStringArray(resId)));
    }

    public void setData(List<String> news) {
        // The list is cleared first, so it ends up holding exactly the given strings in order,
        // duplicates included.
        items.clear();
        items.addAll(news);

        adapter.notifyDataSetChanged();
    }

    public final void setDefaultSelectIndex(int selectIndex) {
        // Negative indexes are ignored, while other indexes are passed to the spinner unchecked.
        if (selectIndex >= 0) {
            spinner.setSelection(selectIndex);
        }
    }

    public Spinner getSpinner() {
        return spinner;
    }
}
