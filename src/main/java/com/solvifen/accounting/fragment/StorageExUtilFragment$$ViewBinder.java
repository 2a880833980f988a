/*
 * Binds the project, staff and department views of a StorageExUtilFragment on top of the base form
 * views. bind and unbind call the parent binder first, so the inherited fields are set and cleared
 * along with these three.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class StorageExUtilFragment$$ViewBinder<T extends StorageExUtilFragment> extends StorageUtilFragment$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // Each lookup fails with its description if the layout lacks that id.
    view = finder.findRequiredView(source, 2131689711, "field 'ttvProject'");
    target.ttvProject = finder.castView(view, 2131689711, "field 'ttvProject'");
    view = finder.findRequiredView(source, 2131689676, "field 'ttvStaff'");
    target.ttvStaff = finder.castView(view, 2131689676, "field 'ttvStaff'");
    view = finder.findRequiredView(source, 2131689712, "field 'ttvDepartment'");
    target.ttvDepartment = finder.castView(view, 2131689712, "field 'ttvDepartment'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.ttvProject = null;
    target.ttvStaff = null;
    target.ttvDepartment = null;
  }
}
