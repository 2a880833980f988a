/*
 * Adds the depot selector to the StorageUtilFragment binder. bind lets the parent bind its views
 * first, then finds the depot view by id into ttvDepot. unbind clears it after the parent's
 * fields.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class GoodsPriceAdjustFragment$$ViewBinder<T extends GoodsPriceAdjustFragment> extends StorageUtilFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131689614, "field 'ttvDepot'");
    target.ttvDepot = finder.castView(view, 2131689614, "field 'ttvDepot'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.ttvDepot = null;
  }
}
