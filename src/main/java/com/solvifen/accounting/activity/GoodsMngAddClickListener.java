/*
 * Forwards each debounced click on a bound view to the goods add activity's click method, which
 * takes no view, so every bound control runs the same action.
 */
package com.solvifen.accounting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsMngAddClickListener extends DebouncingOnClickListener {
  final GoodsMngAddActivity$$ViewBinder binder;
  final GoodsMngAddActivity activity;

  GoodsMngAddClickListener(GoodsMngAddActivity$$ViewBinder binder, GoodsMngAddActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.click();
  }
}
