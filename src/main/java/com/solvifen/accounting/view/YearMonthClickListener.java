/*
 * Handles clicks on the month picker popup's controls. It first reads the year from the popup's
 * year text. Confirm reports that year and the popup's currentMonth to the owner, if one is set,
 * and then closes the popup. The last-year and next-year buttons only rewrite the year text, and
 * any other view closes the popup.
 */
package com.solvifen.accounting.view;

import android.view.View;

import com.solvifen.accounting.R;

class YearMonthClickListener implements View.OnClickListener {
    final MonthPickerPopup popup;

    YearMonthClickListener(MonthPickerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // The 年 suffix is stripped before parsing. Any other non-digit character left in the text
        // makes Integer.valueOf throw NumberFormatException.
        int year = Integer.valueOf(popup.yearView.getText().toString().replace("年", ""));

        switch (v.getId()) {
            case R.id.confirm:
                if (popup.owner != null) {
                    popup.owner.monthItemClick(year, popup.currentMonth);
                }
                popup.dismissPopWindow();
                break;
            case R.id.last_year:
                year--;
                popup.yearView.setText(year + "年");
                break;
            case R.id.next_year:
                year++;
                popup.yearView.setText(year + "年");
                break;
            default:
                // Clicks from any other view close the popup without reporting a month.
                popup.dismissPopWindow();
                break;
        }
    }
}
