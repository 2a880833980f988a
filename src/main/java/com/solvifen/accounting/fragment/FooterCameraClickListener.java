/*
 * Passes a debounced tap to the footer fragment's click(view). The save and temp listeners call
 * that same method, so only the view passed in tells this button apart.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FooterCameraClickListener extends DebouncingOnClickListener {
    final AccountingFooterViewFragment$$ViewBinder binder;
    final AccountingFooterViewFragment target;

    FooterCameraClickListener(AccountingFooterViewFragment$$ViewBinder binder, AccountingFooterViewFragment target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.click(view);
    }
}
