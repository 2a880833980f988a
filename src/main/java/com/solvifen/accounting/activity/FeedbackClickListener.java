/*
 * Forwards each debounced click on a bound view to the feedback activity's click method, which
 * gets no view, so each bound view fires the same action.
 */
package com.solvifen.accounting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackClickListener extends DebouncingOnClickListener {
  final FeedbackActivity$$ViewBinder binder;
  final FeedbackActivity activity;

  FeedbackClickListener(FeedbackActivity$$ViewBinder binder, FeedbackActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.click();
  }
}
