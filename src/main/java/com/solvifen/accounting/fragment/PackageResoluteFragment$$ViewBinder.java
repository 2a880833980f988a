/*
 * Binds three more views of a PackageResoluteFragment on top of those bound by
 * StorageUtilFragment$$ViewBinder. bind calls the parent first, then finds, casts and assigns each
 * required view. unbind clears the parent's fields before setting these three to null.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.solvifen.accounting.view.NoScrollSwipeMenuListView;
import com.solvifen.accounting.view.Text2View;
import com.solvifen.accounting.view.TextSpinnerView;

public class PackageResoluteFragment$$ViewBinder<T extends PackageResoluteFragment> extends StorageUtilFragment$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131689778, "field 'tsvPackageResolute'");
    target.tsvPackageResolute = finder.<TextSpinnerView>castView(view, 2131689778, "field 'tsvPackageResolute'");
    view = finder.findRequiredView(source, 2131689614, "field 'ttvDepot'");
    target.ttvDepot = finder.<Text2View>castView(view, 2131689614, "field 'ttvDepot'");
    view = finder.findRequiredView(source, 2131689779, "field 'lvFinishedGoods'");
    target.lvFinishedGoods = finder.<NoScrollSwipeMenuListView>castView(view, 2131689779, "field 'lvFinishedGoods'");
  }

  /**
   * Calls the parent first, so the shared fields are cleared along with these three.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tsvPackageResolute = null;
    target.ttvDepot = null;
    target.lvFinishedGoods = null;
  }
}
