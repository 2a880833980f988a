/*
 * Forwards debounced clicks to SlidingMenuFragment.click(view), passing the clicked view so one
 * listener can serve several views.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SlidingMenuClickListener extends DebouncingOnClickListener {
  final SlidingMenuFragment$$ViewBinder binder;
  final SlidingMenuFragment fragment;

  SlidingMenuClickListener(SlidingMenuFragment$$ViewBinder binder, SlidingMenuFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.click(view);
  }
}
