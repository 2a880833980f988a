/*
 * Binds the footer's six view fields on AccountingFooterViewFragment and routes clicks on the
 * camera, save and temp views to its click method through listener objects. The save and temp
 * views are required in the layout but are not stored, so unbind only has the six fields to clear.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solvifen.accounting.R;

public class AccountingFooterViewFragment$$ViewBinder<T extends AccountingFooterViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.ttvProject, "field 'ttvProject'");
    target.ttvProject = finder.castView(view, R.id.ttvProject, "field 'ttvProject'");
    view = finder.findRequiredView(source, R.id.ttvStaff, "field 'ttvStaff'");
    target.ttvStaff = finder.castView(view, R.id.ttvStaff, "field 'ttvStaff'");
    view = finder.findRequiredView(source, R.id.ttvDepartment, "field 'ttvDepartment'");
    target.ttvDepartment = finder.castView(view, R.id.ttvDepartment, "field 'ttvDepartment'");
    view = finder.findRequiredView(source, R.id.tdvDate, "field 'tdvDate'");
    target.tdvDate = finder.castView(view, R.id.tdvDate, "field 'tdvDate'");
    view = finder.findRequiredView(source, R.id.tevComment, "field 'tevComment'");
    target.tevComment = finder.castView(view, R.id.tevComment, "field 'tevComment'");
    // The camera icon is both a stored field and a click target, so its description names both.
    view = finder.findRequiredView(source, R.id.ivCamera, "field 'ivCamera' and method 'click'");
    target.ivCamera = finder.castView(view, R.id.ivCamera, "field 'ivCamera'");
    view.setOnClickListener(new FooterCameraClickListener(this, target));
    // Only a listener is attached for save and temp; no field holds them.
    view = finder.findRequiredView(source, R.id.tvSave, "method 'click'");
    view.setOnClickListener(new FooterSaveClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvTemp, "method 'click'");
    view.setOnClickListener(new FooterTempClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.ttvProject = null;
    target.ttvStaff = null;
    target.ttvDepartment = null;
    target.tdvDate = null;
    target.tevComment = null;
    target.ivCamera = null;
  }
}
