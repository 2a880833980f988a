/*
 * Forwards each debounced click on a bound view to the transaction filter activity's click method;
 * no view is passed, so each bound control runs the same action.
 */
package com.solvifen.accounting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransactionFilterClickListener extends DebouncingOnClickListener {
  final TransactionFilterActivity$$ViewBinder binder;
  final TransactionFilterActivity activity;

  TransactionFilterClickListener(TransactionFilterActivity$$ViewBinder binder, TransactionFilterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.click();
  }
}
