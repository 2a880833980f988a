/*
 * Extends the parent binder. bind calls super.bind so the inherited views are bound first, then
 * binds the account selector and amount field of an InitialBalanceFragment. unbind clears the
 * inherited fields before its own two.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.solvifen.accounting.R;

public class InitialBalanceFragment$$ViewBinder<T extends InitialBalanceFragment> extends AccountingFooterViewFragment$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ttvAccount, "field 'ttvAccount'");
    target.ttvAccount = finder.castView(view, R.id.ttvAccount, "field 'ttvAccount'");
    view = finder.findRequiredView(source, R.id.tevMoney, "field 'tevMoney'");
    target.tevMoney = finder.castView(view, R.id.tevMoney, "field 'tevMoney'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.ttvAccount = null;
    target.tevMoney = null;
  }
}
