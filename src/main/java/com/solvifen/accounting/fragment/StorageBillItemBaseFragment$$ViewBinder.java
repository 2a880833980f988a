/*
 * Binds the list view and the swipe-refresh container of a StorageBillItemBaseFragment by view id,
 * and nulls both fields on unbind so the fragment stops holding those views.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class StorageBillItemBaseFragment$$ViewBinder<T extends StorageBillItemBaseFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout lacks the view, so both ids must
    // be present.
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
