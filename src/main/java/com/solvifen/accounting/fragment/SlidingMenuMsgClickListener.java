/*
 * Passes a debounced tap to SlidingMenuFragment.click(view). That method also receives every other
 * sliding-menu entry's clicks, so the view argument is what distinguishes this one.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SlidingMenuMsgClickListener extends DebouncingOnClickListener {
    final SlidingMenuFragment$$ViewBinder binder;
    final SlidingMenuFragment target;

    SlidingMenuMsgClickListener(SlidingMenuFragment$$ViewBinder binder, SlidingMenuFragment target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.click(view);
    }
}
