/*
 * Wires MyCouponActivity's views: bind finds the coupon text, the list and the swipe refresh
 * layout by id in the source and casts each one into its field. It then attaches a
 * MyCouponClickListener, built from this binder and the target, to a fourth view.
 */
package com.solvifen.accounting.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MyCouponActivity$$ViewBinder<T extends com.solvifen.accounting.activity.MyCouponActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689650, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, 2131689650, "field 'tvCoupon'");
    view = finder.findRequiredView(source, 2131689622, "field 'lvListView'");
    target.lvListView = finder.castView(view, 2131689622, "field 'lvListView'");
    view = finder.findRequiredView(source, 2131689652, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131689652, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131689651, "method 'click'");
    view.setOnClickListener(
      new MyCouponClickListener(this,
      target));
  }

  /**
   * Only the three fields are cleared; the click listener stays set on its view.
   */
  @Override public void unbind(T target) {
    target.tvCoupon = null;
    target.lvListView = null;
    target.swipeRefreshLayout = null;
  }
}
