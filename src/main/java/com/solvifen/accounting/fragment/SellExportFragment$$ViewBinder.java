/*
 * Binds the five view fields of SellExportFragment with ButterKnife after the
 * StorageExUtilFragment binder has bound its own. Each view is found by resource id in source,
 * required to exist, cast to the field's type, and named by the quoted field in any failure
 * message. unbind lets the parent clear its fields first and then sets these five to null.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class SellExportFragment$$ViewBinder<T extends com.solvifen.accounting.fragment.SellExportFragment> extends com.solvifen.accounting.fragment.StorageExUtilFragment$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, 2131689677, "field 'ttvBusinessUnit'");
    target.ttvBusinessUnit = finder.castView(view, 2131689677, "field 'ttvBusinessUnit'");
    view = finder.findRequiredView(source, 2131689674, "field 'ttvAccount'");
    target.ttvAccount = finder.castView(view, 2131689674, "field 'ttvAccount'");
    view = finder.findRequiredView(source, 2131689675, "field 'ttvInOutType'");
    target.ttvInOutType = finder.castView(view, 2131689675, "field 'ttvInOutType'");
    // The business unit, account and in/out type views use the same ids as in RefundFragment's
    // binder.
    view = finder.findRequiredView(source, 2131689614, "field 'ttvDepot'");
    target.ttvDepot = finder.castView(view, 2131689614, "field 'ttvDepot'");
    view = finder.findRequiredView(source, 2131689725, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, 2131689725, "field 'tvTotalMoney'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.ttvBusinessUnit = null;
    target.ttvAccount = null;
    target.ttvInOutType = null;
    target.ttvDepot = null;
    target.tvTotalMoney = null;
  }
}
