/*
 * Attaches the base accounting form's eight views to an AccountingBaseFragment, after the footer
 * binder has bound its own fields, and clears them again on unbind. Each view is looked up by id
 * as a required view and then cast to the field's type. The description string names the field in
 * the error Butter Knife raises when a view is absent from the layout.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solvifen.accounting.R;

public class AccountingBaseFragment$$ViewBinder<T extends AccountingBaseFragment> extends AccountingFooterViewFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the footer fields are set before these, and a missing
    // footer view fails before any base field is touched.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tvTitleDetail, "field 'tvTitleDetail'");
    target.tvTitleDetail = finder.castView(view, R.id.tvTitleDetail, "field 'tvTitleDetail'");
    view = finder.findRequiredView(source, R.id.ttvInOutType, "field 'ttvInOutType'");
    target.ttvInOutType = finder.castView(view, R.id.ttvInOutType, "field 'ttvInOutType'");
    view = finder.findRequiredView(source, R.id.ttvBusinessUnit, "field 'ttvBusinessUnit'");
    target.ttvBusinessUnit = finder.castView(view, R.id.ttvBusinessUnit, "field 'ttvBusinessUnit'");
    view = finder.findRequiredView(source, R.id.ttvAccount, "field 'ttvAccount'");
    target.ttvAccount = finder.castView(view, R.id.ttvAccount, "field 'ttvAccount'");
    view = finder.findRequiredView(source, R.id.llTransactionBill, "field 'llTransactionBill'");
    target.llTransactionBill = finder.castView(view, R.id.llTransactionBill, "field 'llTransactionBill'");
    view = finder.findRequiredView(source, R.id.lvListView, "field 'lvListView'");
    target.lvListView = finder.castView(view, R.id.lvListView, "field 'lvListView'");
    view = finder.findRequiredView(source, R.id.ivAdd, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.ivAdd, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.etMoney, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.etMoney, "field 'etMoney'");
  }

  @Override
  public void unbind(T target) {
    // The footer fields are cleared first, then the eight base fields, so the fragment keeps no
    // view references once its view is gone.
    super.unbind(target);

    target.tvTitleDetail = null;
    target.ttvInOutType = null;
    target.ttvBusinessUnit = null;
    target.ttvAccount = null;
    target.llTransactionBill = null;
    target.lvListView = null;
    target.ivAdd = null;
    target.etMoney = null;
  }
}
