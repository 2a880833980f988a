/*
 * Forwards each debounced click on a bound view to the coupon activity's click method, which
 * receives no view, so each control runs the same action.
 */
package com.solvifen.accounting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCouponClickListener extends DebouncingOnClickListener {
  final MyCouponActivity$$ViewBinder binder;
  final MyCouponActivity activity;

  MyCouponClickListener(MyCouponActivity$$ViewBinder binder, MyCouponActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.click();
  }
}
