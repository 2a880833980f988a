package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the clicked view to target.click; the debouncing base drops rapid repeat clicks before
 * doClick.
 */
class SlidingMenuStorageClickListener extends DebouncingOnClickListener {
    final SlidingMenuFragment$$ViewBinder binder;
    final SlidingMenuFragment target;

    SlidingMenuStorageClickListener(SlidingMenuFragment$$ViewBinder finder, SlidingMenuFragment around) {
        this.binder = finder;
        this.target = around;
    }

    @Override
    public void doClick(View view) {
        this.target.click(view);
    }
}
