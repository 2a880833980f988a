/*
 * Binds DepotEditActivity's name and description views into its fields. It also attaches a
 * listener to the cancel and save views that forwards the clicked view to target.click, which
 * picks the action by id.
 */
package com.solvifen.accounting.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.solvifen.accounting.R;

public class DepotEditActivity$$ViewBinder<T extends DepotEditActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    target.tevName = finder.castView((View) finder.findRequiredView(source, R.id.tev_name, "field 'tevName'"), R.id.tev_name, "field 'tevName'");
    target.etDesc = finder.castView((View) finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'"), R.id.et_desc, "field 'etDesc'");
    view = (View) finder.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View value) {
          target.click(value);
        }
      }
    );
    view = (View) finder.findRequiredView(source, R.id.tv_save, "method 'click'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View value) {
          target.click(value);
        }
      }
    );
  }
  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tevName = null;
    target.etDesc = null;
  }
}
