/*
 * Sends a debounced tap to the currency-rate edit fragment's no-argument click(). The tapped view
 * is dropped, and the base class swallows repeat clicks until it re-enables clicking.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CurrencyRateEditClickListener extends DebouncingOnClickListener {
    final CurrencyRateEditFragment$$ViewBinder binder;
    final CurrencyRateEditFragment target;

    CurrencyRateEditClickListener(CurrencyRateEditFragment$$ViewBinder binder, CurrencyRateEditFragment target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.click();
    }
}
