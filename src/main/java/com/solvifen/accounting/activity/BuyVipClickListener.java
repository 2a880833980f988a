/*
 * Click listener that the VIP info binder puts on the buy view. Each debounced click reaches
 * doClick, which hands the view to the activity's click method, where the view id picks the
 * action.
 */
package com.solvifen.accounting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyVipClickListener extends DebouncingOnClickListener {
  final VipInfoActivity$$ViewBinder binder;
  final VipInfoActivity activity;

  BuyVipClickListener(VipInfoActivity$$ViewBinder binder, VipInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
      activity.click(view);
  }
}
