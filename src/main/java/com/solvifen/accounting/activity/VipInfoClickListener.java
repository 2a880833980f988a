/*
 * Passes each debounced click on a bound view to the VIP info activity's click method together
 * with the view, so one handler can serve several controls.
 */
package com.solvifen.accounting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipInfoClickListener extends DebouncingOnClickListener {
  final VipInfoActivity$$ViewBinder binder;
  final VipInfoActivity activity;

  VipInfoClickListener(VipInfoActivity$$ViewBinder binder, VipInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.click(view);
  }
}
