/*
 * Puts the VIP info screen's four views into the activity's fields and connects three views to the
 * activity's click method through debouncing listener objects. ButterKnife's finder throws with
 * the quoted description if a view is absent from the source. The avatar view is both a field and
 * a click target, while the last two views are looked up only to receive a listener. unbind nulls
 * the four fields but leaves the listeners on the views.
 */
package com.solvifen.accounting.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.solvifen.accounting.R;

public class VipInfoActivity$$ViewBinder<T extends VipInfoActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689781, "field 'ivAvatar' and method 'click'");
    target.ivAvatar = finder.castView(view, 2131689781, "field 'ivAvatar'");
    // Each listener holds the target activity and calls its click method, which tells the views
    // apart by id.
    view.setOnClickListener(new AvatarClickListener(this, target));
    view = finder.findRequiredView(source, 2131689783, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, 2131689783, "field 'tvNickname'");
    view = finder.findRequiredView(source, 2131689784, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, 2131689784, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'lvListView'");
    target.lvListView = finder.castView(view, R.id.lv_listview, "field 'lvListView'");
    // This view is fetched only to attach the buy listener; no field keeps it.
    view = finder.findRequiredView(source, 2131689811, "method 'click'");
    view.setOnClickListener(new BuyVipClickListener(this, target));
    view = finder.findRequiredView(source, 2131689810, "method 'click'");
    view.setOnClickListener(new VipInfoClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvPhone = null;
    target.lvListView = null;
  }
}
