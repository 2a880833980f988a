/*
 * Binds the four view fields of RefundFragment with ButterKnife. bind lets the parent binder fill
 * its own fields first, then finds each view by resource id in source. findRequiredView fails when
 * a view is absent, castView converts the view to the field's type, and the quoted field name
 * appears in either failure message.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class RefundFragment$$ViewBinder<T extends com.solvifen.accounting.fragment.RefundFragment> extends com.solvifen.accounting.fragment.AccountingFooterViewFragment$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, 2131689675, "field 'ttvInOutType'");
    target.ttvInOutType = finder.castView(view, 2131689675, "field 'ttvInOutType'");
    view = finder.findRequiredView(source, 2131689674, "field 'ttvAccount'");
    target.ttvAccount = finder.castView(view, 2131689674, "field 'ttvAccount'");
    view = finder.findRequiredView(source, 2131689677, "field 'ttvBusinessUnit'");
    target.ttvBusinessUnit = finder.castView(view, 2131689677, "field 'ttvBusinessUnit'");
    view = finder.findRequiredView(source, 2131689710, "field 'etMoney'");
    target.etMoney = finder.castView(view, 2131689710, "field 'etMoney'");
  }

  /**
   * The parent's unbind runs first, then the same four fields are set to null, dropping the
   * fragment's references to these views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.ttvInOutType = null;
    target.ttvAccount = null;
    target.ttvBusinessUnit = null;
    target.etMoney = null;
  }
}
