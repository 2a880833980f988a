/*
 * A Text2View whose content shows a date as year 年, month 月 and day 日, and opens a
 * DatePickerDialog when the content is tapped. A tap does nothing until initDateDialog runs: that
 * method writes the starting date into the content and creates the dialog. onDateSet writes the
 * picked date back into the content.
 */
package com.solvifen.accounting.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;

import com.solvifen.accounting.R;
import com.solvifen.accounting.util.DateUtil;

/**
 * Text2View whose content is picked from a date dialog
 */
public class TextDateView extends Text2View implements DatePickerDialog.OnDateSetListener {

    private DatePickerDialog datePickerDialog;

    public TextDateView(Context context) {
        this(context, null);
    }

    public TextDateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextDateView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            // Text2View already routes title and description clicks here. The content view is
            // added so onClick can open the dialog.
            contentView.setOnClickListener(this);
        }
    }

    private void setDateText(int year, int month, int day) {
        String dateText = year + "年" + month + "月" + day + "日";
        setContentText(dateText);
    }

    public final void initDateDialog() {
        // context is assigned only outside edit mode, so in edit mode this call does nothing.
        if (context != null) {
            int year = DateUtil.getYear();
            int month = DateUtil.getMonth();
            int day = DateUtil.getDay();

            initDateDialog(year, month, day);
        }
    }

    /**
     * The month is counted from 1. Month 3 shows as 3月 and is passed to the dialog as index 2.
     */
    public final void initDateDialog(int year, int month, int day) {
        if (context != null) {
            setDateText(year, month, day);

            // DatePickerDialog counts months from 0
            datePickerDialog = new DatePickerDialog(context, this, year, month - 1, day);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_process) {
            if (datePickerDialog != null) {
                datePickerDialog.show();
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The content text is updated only while the picker is on screen.
        if (datePicker.isShown()) {
            // The dialog reports months from 0, so one is added back before the text is formatted.
            setDateText(year, month + 1, dayOfMonth);
        }
    }
}
