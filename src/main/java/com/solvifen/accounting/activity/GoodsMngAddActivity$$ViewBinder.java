/*
 * Binds the nine TextEditView fields of GoodsMngAddActivity by id, from name through comment, and
 * attaches a click listener built around the activity to the confirm view. Each findRequiredView
 * fails with its quoted description if the layout lacks that id, and castView casts to the field's
 * type. unbind nulls the nine fields.
 */
package com.solvifen.accounting.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.solvifen.accounting.R;
import com.solvifen.accounting.view.TextEditView;

public class GoodsMngAddActivity$$ViewBinder<T extends GoodsMngAddActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Ids and field names pair one to one, and the description text is what appears in the error
    // for a missing view.
    view = finder.findRequiredView(source, R.id.tev_name, "field 'tevName'");
    target.tevName = finder.castView(view, R.id.tev_name, "field 'tevName'");
    view = finder.findRequiredView(source, R.id.tev_item_no, "field 'tevItemNo'");
    target.tevItemNo = finder.castView(view, R.id.tev_item_no, "field 'tevItemNo'");
    view = finder.findRequiredView(source, R.id.tev_model, "field 'tevModel'");
    target.tevModel = finder.castView(view, R.id.tev_model, "field 'tevModel'");
    view = finder.findRequiredView(source, R.id.tev_unit, "field 'tevUnit'");
    target.tevUnit = finder.castView(view, R.id.tev_unit, "field 'tevUnit'");
    view = finder.findRequiredView(source, R.id.tev_group, "field 'tevGroup'");
    target.tevGroup = finder.castView(view, R.id.tev_group, "field 'tevGroup'");
    view = finder.findRequiredView(source, R.id.tev_cost, "field 'tevCost'");
    target.tevCost = finder.castView(view, R.id.tev_cost, "field 'tevCost'");
    view = finder.findRequiredView(source, R.id.tev_count, "field 'tevCount'");
    target.tevCount = finder.castView(view, R.id.tev_count, "field 'tevCount'");
    view = finder.findRequiredView(source, R.id.tev_price, "field 'tevPrice'");
    target.tevPrice = finder.castView(view, R.id.tev_price, "field 'tevPrice'");
    view = finder.findRequiredView(source, R.id.tet_comment, "field 'tetComment'");
    target.tetComment = finder.castView(view, R.id.tet_comment, "field 'tetComment'");
    // The confirm view is looked up only for its listener; the activity holds no field for it, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'click'");
    view.setOnClickListener(
      new GoodsMngAddClickListener(this, target)
    );
  }

  /**
   * Only the fields are released; the listener set in bind stays on the confirm view.
   */
  @Override public void unbind(T target) {
    target.tevName = null;
    target.tevItemNo = null;
    target.tevModel = null;
    target.tevUnit = null;
    target.tevGroup = null;
    target.tevCost = null;
    target.tevCount = null;
    target.tevPrice = null;
    target.tetComment = null;
  }
}
