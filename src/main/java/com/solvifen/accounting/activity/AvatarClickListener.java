/*
 * Click listener that the VIP info binder puts on the avatar view. The debouncing base calls
 * doClick, which hands the view to the activity's click method.
 */
package com.solvifen.accounting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AvatarClickListener extends DebouncingOnClickListener {
  final VipInfoActivity$$ViewBinder binder;
  final VipInfoActivity activity;

  AvatarClickListener(VipInfoActivity$$ViewBinder binder, VipInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
      activity.click(view);
  }
}
