/*
 * Looks up the current-month radio button, the statistic radio group and the form pager by id and
 * casts each to its FormActivity field type; unbind sets the same three fields back to null. No
 * listeners are set here, since FormActivity registers its own on the radio group.
 */
package com.solvifen.accounting.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.solvifen.accounting.R;

public class FormActivity$$ViewBinder<T extends FormActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_current_month, "field 'rbCurrentMonth'");
    target.rbCurrentMonth = finder.castView(view, R.id.rb_current_month, "field 'rbCurrentMonth'");
    view = finder.findRequiredView(source, R.id.rg_statistic, "field 'rgStatistic'");
    target.rgStatistic = finder.castView(view, R.id.rg_statistic, "field 'rgStatistic'");
    view = finder.findRequiredView(source, R.id.vp_form, "field 'vpForm'");
    target.vpForm = finder.castView(view, R.id.vp_form, "field 'vpForm'");
  }

  @Override public void unbind(T target) {
    target.rbCurrentMonth = null;
    target.rgStatistic = null;
    target.vpForm = null;
  }
}
