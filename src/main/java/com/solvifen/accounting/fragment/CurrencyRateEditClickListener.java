package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls target.click() without the view, so every view bound here triggers the same action.
 */
class CurrencyRateEditClickListener extends DebouncingOnClickListener {
    final CurrencyRateEditFragment$$ViewBinder binder;
    final CurrencyRateEditFragment target;

    CurrencyRateEditClickListener(CurrencyRateEditFragment$$ViewBinder finder, CurrencyRateEditFragment around) {
        this.binder = finder;
        this.target = around;
    }

    @Override
    public void doClick(View view) {
        this.target.click();
    }
}
