/*
 * Binds GoodsMngFragment's list, swipe-refresh layout and description text view by id into its
 * fields, and clears them in unbind. It implements ViewBinder directly, so there is no parent
 * binder to call.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class GoodsMngFragment$$ViewBinder<T extends GoodsMngFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView throws when the id is not found, naming the field in the error.
    view = finder.findRequiredView(source, 2131689622, "field 'lvListView'");
    target.lvListView = finder.castView(view, 2131689622, "field 'lvListView'");
    view = finder.findRequiredView(source, 2131689652, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131689652, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131689773, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, 2131689773, "field 'tvDesc'");
  }

  @Override public void unbind(T target) {
    target.lvListView = null;
    target.swipeRefreshLayout = null;
    target.tvDesc = null;
  }
}
