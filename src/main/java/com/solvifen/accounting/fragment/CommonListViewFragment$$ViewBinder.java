/*
 * Binds the list view and the swipe refresh layout of CommonListViewFragment, or any subclass, by
 * id through the finder. unbind nulls both fields so the fragment keeps no view references between
 * bindings.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class CommonListViewFragment$$ViewBinder<T extends com.solvifen.accounting.fragment.CommonListViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689622, "field 'lvListView'");
    target.lvListView = finder.castView(view, 2131689622, "field 'lvListView'");
    view = finder.findRequiredView(source, 2131689652, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131689652, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.lvListView = null;
    target.swipeRefreshLayout = null;
  }
}
