/*
 * Handles item taps in the month list. A tap stores the month at that position in the popup's
 * currentMonth, which the confirm handler later reports. It then tells the adapter to redraw with
 * the new selection. Long clicks are not consumed, and load-more does nothing.
 */
package com.solvifen.accounting.view;

import android.view.View;

import com.bravilor.core.adapter.ItemClickListener;
import com.solvifen.accounting.adapter.MonthAdapter;

import java.util.List;

class MonthSelectListener implements ItemClickListener {
    final MonthPickerPopup popup;
    final List months;
    final MonthAdapter adapter;

    MonthSelectListener(MonthPickerPopup popup, List months, MonthAdapter adapter) {
        this.popup = popup;
        this.months = months;
        this.adapter = adapter;
    }

    @Override
    public void onItemChildClickListener(View view, int position) {
        // The list is expected to hold Integer values; any other element type throws
        // ClassCastException here.
        popup.currentMonth = (Integer) months.get(position);
        adapter.setCurrentMonth(popup.currentMonth);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onItemChildLongClickListener(View view, int position) {
        return false;
    }

    @Override
    public void onLoadMore() {

    }
}
