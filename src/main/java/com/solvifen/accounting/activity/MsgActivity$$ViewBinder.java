/*
 * Binds MsgActivity's lvListView: bind finds the required view by id in the source and casts it
 * into the field, and unbind sets the field back to null.
 */
package com.solvifen.accounting.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MsgActivity$$ViewBinder<T extends com.solvifen.accounting.activity.MsgActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689622, "field 'lvListView'");
    target.lvListView = finder.castView(view, 2131689622, "field 'lvListView'");
  }

  @Override public void unbind(T target) {
    target.lvListView = null;
  }
}
