/*
 * Forwards debounced clicks to InOutTypeEditFragment.click() without passing the clicked view, so
 * every view wired to this listener runs the same action.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InOutTypeEditClickListener extends DebouncingOnClickListener {
  final InOutTypeEditFragment$$ViewBinder binder;
  final InOutTypeEditFragment fragment;

  InOutTypeEditClickListener(InOutTypeEditFragment$$ViewBinder binder,
      InOutTypeEditFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.click();
  }
}
