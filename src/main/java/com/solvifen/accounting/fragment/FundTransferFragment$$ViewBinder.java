/*
 * Binds the fund transfer form's views into a FundTransferFragment. bind lets the parent binder
 * bind the footer views first, then looks up each view by id, casts it and stores it in the
 * target's field. unbind clears the parent's fields first, then these same fields.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class FundTransferFragment$$ViewBinder<T extends FundTransferFragment> extends AccountingFooterViewFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when no view has this id, and the quoted field text appears in that
    // error.
    view = finder.findRequiredView(source, 2131689723, "field 'ttvOutAccount'");
    target.ttvOutAccount = finder.castView(view, 2131689723, "field 'ttvOutAccount'");
    view = finder.findRequiredView(source, 2131689724, "field 'ttvInAccount'");
    target.ttvInAccount = finder.castView(view, 2131689724, "field 'ttvInAccount'");
    view = finder.findRequiredView(source, 2131689677, "field 'ttvBusinessUnit'");
    target.ttvBusinessUnit = finder.castView(view, 2131689677, "field 'ttvBusinessUnit'");
    view = finder.findRequiredView(source, 2131689710, "field 'etMoney'");
    target.etMoney = finder.castView(view, 2131689710, "field 'etMoney'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.ttvOutAccount = null;
    target.ttvInAccount = null;
    target.ttvBusinessUnit = null;
    target.etMoney = null;
  }
}
