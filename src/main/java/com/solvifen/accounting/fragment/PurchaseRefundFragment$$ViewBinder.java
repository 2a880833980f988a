/*
 * Binds the five form views a purchase refund fragment needs onto its fields, after the parent
 * binder has bound the inherited ones. Each lookup is required, so if the layout lacks one of
 * these ids ButterKnife throws and names the quoted field, before castView converts the view to
 * the field's type.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class PurchaseRefundFragment$$ViewBinder<T extends PurchaseRefundFragment> extends StorageExUtilFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, 2131689677, "field 'ttvBusinessUnit'");
    target.ttvBusinessUnit = finder.castView(view, 2131689677, "field 'ttvBusinessUnit'");
    view = finder.findRequiredView(source, 2131689674, "field 'ttvAccount'");
    target.ttvAccount = finder.castView(view, 2131689674, "field 'ttvAccount'");
    view = finder.findRequiredView(source, 2131689614, "field 'ttvDepot'");
    target.ttvDepot = finder.castView(view, 2131689614, "field 'ttvDepot'");
    view = finder.findRequiredView(source, 2131689725, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, 2131689725, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, 2131689675, "field 'ttvInOutType'");
    target.ttvInOutType = finder.castView(view, 2131689675, "field 'ttvInOutType'");
  }

  @Override public void unbind(T target) {
    // Nulls these five fields after the parent's unbind, so the fragment keeps no references to
    // the released views.
    super.unbind(target);
    target.ttvBusinessUnit = null;
    target.ttvAccount = null;
    target.ttvDepot = null;
    target.tvTotalMoney = null;
    target.ttvInOutType = null;
  }
}
