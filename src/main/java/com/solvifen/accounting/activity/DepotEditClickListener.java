/*
 * Sends each debounced click on a bound view to the depot edit activity's click method along with
 * the clicked view, letting one handler serve several controls.
 */
package com.solvifen.accounting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DepotEditClickListener extends DebouncingOnClickListener {
  final DepotEditActivity$$ViewBinder binder;
  final DepotEditActivity activity;

  DepotEditClickListener(DepotEditActivity$$ViewBinder binder, DepotEditActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.click(view);
  }
}
