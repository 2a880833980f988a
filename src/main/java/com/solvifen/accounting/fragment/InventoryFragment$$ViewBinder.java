/*
 * Adds to the StorageUtilFragment binder. super.bind binds the inherited views first, then the
 * depot, staff and department selector rows of an InventoryFragment are found and cast. unbind
 * clears the parent's fields before setting these three to null.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.solvifen.accounting.R;

public class InventoryFragment$$ViewBinder<T extends InventoryFragment> extends StorageUtilFragment$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ttvDepot, "field 'ttvDepot'");
    target.ttvDepot = finder.castView(view, R.id.ttvDepot, "field 'ttvDepot'");
    view = finder.findRequiredView(source, R.id.ttvStaff, "field 'ttvStaff'");
    target.ttvStaff = finder.castView(view, R.id.ttvStaff, "field 'ttvStaff'");
    view = finder.findRequiredView(source, R.id.ttvDepartment, "field 'ttvDepartment'");
    target.ttvDepartment = finder.castView(view, R.id.ttvDepartment, "field 'ttvDepartment'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.ttvDepot = null;
    target.ttvStaff = null;
    target.ttvDepartment = null;
  }
}
