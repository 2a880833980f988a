/*
 * Forwards each debounced click on a bound view to the settings filter activity's click method;
 * the view is not passed, so all bound controls share one action.
 */
package com.solvifen.accounting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingFilterClickListener extends DebouncingOnClickListener {
  final SettingFilterActivity$$ViewBinder binder;
  final SettingFilterActivity activity;

  SettingFilterClickListener(SettingFilterActivity$$ViewBinder binder, SettingFilterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.click();
  }
}
