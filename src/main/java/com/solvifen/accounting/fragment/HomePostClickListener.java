/*
 * Relays a debounced tap to HomeFragment.click along with its view; the listener holds no logic of
 * its own, so behaviour changes belong in the fragment.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomePostClickListener extends DebouncingOnClickListener {
  private final HomeFragment$$ViewBinder viewBinder;

  private final HomeFragment fragment;

  HomePostClickListener(HomeFragment$$ViewBinder viewBinder, HomeFragment fragment) {
    this.viewBinder = viewBinder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.click(view);
  }
}
