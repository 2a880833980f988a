/*
 * Binds the three annotated views of AssetDebtFragment from a given source and clears them again;
 * BaseCacheFragment reaches it through ButterKnife.bind and ButterKnife.unbind.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AssetDebtFragment$$ViewBinder<T extends com.solvifen.accounting.fragment.AssetDebtFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the source lacks the view, and
    // castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, 2131689622, "field 'lvListView'");
    target.lvListView = finder.castView(view, 2131689622, "field 'lvListView'");
    view = finder.findRequiredView(source, 2131689569, "field 'scrollView'");
    target.scrollView = finder.castView(view, 2131689569, "field 'scrollView'");
    view = finder.findRequiredView(source, 2131689652, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131689652, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops references to the views of a destroyed layout.
    target.lvListView = null;
    target.scrollView = null;
    target.swipeRefreshLayout = null;
  }
}
