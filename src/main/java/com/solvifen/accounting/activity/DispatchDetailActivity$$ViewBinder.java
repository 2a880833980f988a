/*
 * Binds DispatchDetailActivity's required list view by id into lvListView on bind, and clears the
 * field on unbind.
 */
package com.solvifen.accounting.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.solvifen.accounting.R;

public class DispatchDetailActivity$$ViewBinder<T extends DispatchDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.lvListView = finder.castView((View) finder.findRequiredView(source, R.id.lv_content, "field 'lvListView'"), R.id.lv_content, "field 'lvListView'");
  }

  @Override public void unbind(T target) {
    target.lvListView = null;
  }
}
