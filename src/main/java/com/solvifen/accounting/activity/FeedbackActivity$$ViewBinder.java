/*
 * Binds FeedbackActivity's feedback input and confirm button by id, and attaches a click listener
 * built around the activity to the confirm view; unbind clears both fields. findRequiredView fails
 * with the quoted description when the layout lacks a view.
 */
package com.solvifen.accounting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.solvifen.accounting.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_feedback, "field 'etFeedback'");
    target.etFeedback = finder.castView(view, R.id.et_feedback, "field 'etFeedback'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'click'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(
      new FeedbackClickListener(this, target)
    );
  }

  /**
   * Only the fields are cleared; the listener set in bind stays on the confirm view.
   */
  @Override public void unbind(T target) {
    target.etFeedback = null;
    target.tvConfirm = null;
  }
}
