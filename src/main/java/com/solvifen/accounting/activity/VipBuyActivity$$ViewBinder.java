/*
 * Puts the VIP purchase screen's views into the activity's fields and clears them again. bind
 * looks up each required view by id in the source and then casts it to the field's type.
 * ButterKnife's finder throws with the quoted description if a view is absent or has the wrong
 * type. unbind nulls the same eight fields, so the activity keeps no view reference after
 * teardown.
 */
package com.solvifen.accounting.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class VipBuyActivity$$ViewBinder<T extends VipBuyActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView result is reused at once by castView, so a lookup and its cast have to
   * stay together in pairs.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689797, "field 'ttvVipType'");
    target.ttvVipType = finder.castView(view, 2131689797, "field 'ttvVipType'");
    view = finder.findRequiredView(source, 2131689798, "field 'tsvVipTimeStamp'");
    target.tsvVipTimeStamp = finder.castView(view, 2131689798, "field 'tsvVipTimeStamp'");
    view = finder.findRequiredView(source, 2131689799, "field 'ttvCoupon'");
    target.ttvCoupon = finder.castView(view, 2131689799, "field 'ttvCoupon'");
    view = finder.findRequiredView(source, 2131689801, "field 'tvBillAmount'");
    target.tvBillAmount = finder.castView(view, 2131689801, "field 'tvBillAmount'");
    view = finder.findRequiredView(source, 2131689803, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, 2131689803, "field 'tvDiscount'");
    view = finder.findRequiredView(source, 2131689805, "field 'tvTotalAmount'");
    target.tvTotalAmount = finder.castView(view, 2131689805, "field 'tvTotalAmount'");
    view = finder.findRequiredView(source, 2131689806, "field 'rgPayType'");
    target.rgPayType = finder.castView(view, 2131689806, "field 'rgPayType'");
    view = finder.findRequiredView(source, 2131689759, "field 'tvPay'");
    target.tvPay = finder.castView(view, 2131689759, "field 'tvPay'");
  }

  /**
   * bind sets no listeners, so resetting the fields is all the teardown needed.
   */
  @Override public void unbind(T target) {
    target.ttvVipType = null;
    target.tsvVipTimeStamp = null;
    target.ttvCoupon = null;
    target.tvBillAmount = null;
    target.tvDiscount = null;
    target.tvTotalAmount = null;
    target.rgPayType = null;
    target.tvPay = null;
  }
}
