/*
 * Binds GoodsTransferFragment's five view fields to views in an inflated layout and releases them
 * again. Both bind and unbind call the StorageUtilFragment binder first, so the inherited fields
 * are handled together with these.
 */
package com.solvifen.accounting.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solvifen.accounting.R;
import com.solvifen.accounting.view.Text2View;

public class GoodsTransferFragment$$ViewBinder<T extends com.solvifen.accounting.fragment.GoodsTransferFragment> extends StorageUtilFragment$$ViewBinder<T> {
  /**
   * Each view is fetched with ButterKnife's required lookup, which fails when the id is missing
   * from source. The quoted string names the field in that error, and castView returns the view as
   * the field's declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ttv_call_out, "field 'ttvCallOut'");
    target.ttvCallOut = finder.castView(view, R.id.ttv_call_out, "field 'ttvCallOut'");
    view = finder.findRequiredView(source, R.id.ttv_call_in, "field 'ttvCallIn'");
    target.ttvCallIn = finder.castView(view, R.id.ttv_call_in, "field 'ttvCallIn'");
    view = finder.findRequiredView(source, R.id.ttv_staff, "field 'ttvStaff'");
    target.ttvStaff = finder.castView(view, R.id.ttv_staff, "field 'ttvStaff'");
    view = finder.findRequiredView(source, R.id.ttv_department, "field 'ttvDepartment'");
    target.ttvDepartment = finder.castView(view, R.id.ttv_department, "field 'ttvDepartment'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'tvTotalMoney'");
  }

  /**
   * Once unbind has run, the fragment holds no references to these five views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.ttvCallOut = null;
    target.ttvCallIn = null;
    target.ttvStaff = null;
    target.ttvDepartment = null;
    target.tvTotalMoney = null;
  }
}
