/*
 * Builds a transparent dropdown popup with a twelve-month grid and a year header for picking a
 * month. init needs an Activity that implements MonthItemClickListener and must run before
 * showPopupWindow. Unlike the other popups, it builds a new window on every call. Year, close and
 * backdrop clicks go to one shared YearMonthClickListener, and grid taps go to a
 * MonthSelectListener holding the month list and adapter. Both listeners get this popup and reach
 * yearView, currentMonth and owner through package access.
 */
package com.solvifen.accounting.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravilor.core.ValidationUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.adapter.MonthAdapter;
import com.solvifen.accounting.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class MonthPickerPopup
{
    private PopupWindow popupWindow;
    private final ColorDrawable backgroundDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    TextView yearView;
    MonthItemClickListener owner;
    int currentMonth;
    View.OnClickListener clickListener = new YearMonthClickListener(this);
    public void dismissPopWindow()
    {
        if (popupWindow != null)
        {
            popupWindow.dismiss();
        }
    }

    public void init(Activity context)
    {
        // This cast throws ClassCastException when the activity does not implement
        // MonthItemClickListener.
        owner = (MonthItemClickListener) context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_month_picker, null, false);
        ImageView lastYear = (ImageView) view.findViewById(R.id.last_year);
        ImageView nextYear = (ImageView) view.findViewById(R.id.next_year);
        TextView closeView = (TextView) view.findViewById(R.id.confirm);
        yearView = (TextView) view.findViewById(R.id.year);
        // The header starts at the current year with the year character appended.
        yearView.setText(DateUtil.getYear() + "年");
        // The root view also gets the listener, so taps on the backdrop around the controls reach
        // it as well.
        view.setOnClickListener(clickListener);
        lastYear.setOnClickListener(clickListener);
        nextYear.setOnClickListener(clickListener);
        closeView.setOnClickListener(clickListener);
        currentMonth = DateUtil.getMonth();
        List<Integer> months = new ArrayList<Integer>();
        // The list holds the values 1 to 12, so index i holds month i + 1.
        for(int i = 1; i<=12; i++)
        {
            months.add(i);
        }
        MonthAdapter monthAdapter = new MonthAdapter(context, months);
        monthAdapter.setCurrentMonth(DateUtil.getMonth());
        monthAdapter.setItemClickListener(new MonthSelectListener(this, months, monthAdapter));
        GridView grid = (GridView) view.findViewById(R.id.month_grid);
        grid.setAdapter(monthAdapter);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(backgroundDrawable);
        popupWindow.setOutsideTouchable(false);
    }

    public void showPopupWindow(View parentView)
    {
        if (popupWindow != null)
        {
            // Anchors the popup below the parent view, 13 dp lower, with the gap converted to
            // pixels.
            popupWindow.showAsDropDown(parentView, 0, ValidationUtil.dpToPx(13));
        }
    }
}
