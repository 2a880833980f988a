/*
 * Passes each debounced click on a bound view to the depot edit activity's click method, with the
 * view, so the activity can tell which control was pressed.
 */
package com.solvifen.accounting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DepotEditAltClickListener extends DebouncingOnClickListener {
  final DepotEditActivity$$ViewBinder binder;
  final DepotEditActivity activity;

  DepotEditAltClickListener(DepotEditActivity$$ViewBinder binder, DepotEditActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.click(view);
  }
}
