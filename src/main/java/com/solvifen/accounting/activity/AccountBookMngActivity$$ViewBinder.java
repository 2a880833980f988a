/*
 * Binds AccountBookMngActivity's list view and swipe-refresh layout: bind looks up both required
 * views in source by id and casts them into the target's fields, and unbind sets those fields back
 * to null.
 */
package com.solvifen.accounting.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.solvifen.accounting.R;

public class AccountBookMngActivity$$ViewBinder<T extends AccountBookMngActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.lvListView = finder.castView((View) finder.findRequiredView(source, R.id.lv_content, "field 'lvListView'"), R.id.lv_content, "field 'lvListView'");
    target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.lvListView = null;
    target.swipeRefreshLayout = null;
  }
}
