/*
 * Binds the six views of the type editor into an InOutTypeEditFragment and clears all six again in
 * unbind. The confirm view is both stored as tvConfirm and given the click listener, which
 * receives this binder and the target.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class InOutTypeEditFragment$$ViewBinder<T extends InOutTypeEditFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689726, "field 'llType'");
    target.llType = finder.castView(view, 2131689726, "field 'llType'");
    view = finder.findRequiredView(source, 2131689727, "field 'rgType'");
    target.rgType = finder.castView(view, 2131689727, "field 'rgType'");
    view = finder.findRequiredView(source, 2131689619, "field 'tevName'");
    target.tevName = finder.castView(view, 2131689619, "field 'tevName'");
    view = finder.findRequiredView(source, 2131689705, "field 'tsvGroup'");
    target.tsvGroup = finder.castView(view, 2131689705, "field 'tsvGroup'");
    view = finder.findRequiredView(source, 2131689707, "field 'tevRemark'");
    target.tevRemark = finder.castView(view, 2131689707, "field 'tevRemark'");
    // One lookup serves both the field and the click handler, so the description names both.
    view = finder.findRequiredView(source, 2131689878, "field 'tvConfirm' and method 'click'");
    target.tvConfirm = finder.castView(view, 2131689878, "field 'tvConfirm'");
    view.setOnClickListener(new InOutTypeEditClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.llType = null;
    target.rgType = null;
    target.tevName = null;
    target.tsvGroup = null;
    target.tevRemark = null;
    target.tvConfirm = null;
  }
}
