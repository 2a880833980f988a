/*
 * Connects a SlidingMenuFragment to its layout. For each id it looks up the required view, casts
 * the avatar, VIP level, nickname and phone views into the fragment's fields, and attaches a
 * listener object to the avatar and to each of the eight menu buttons. Each listener is
 * constructed with this binder and the target fragment. The description strings name the field or
 * method a view serves and appear in the failure if that view is missing from the layout. unbind
 * clears only the four fields and leaves the listeners on the views.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SlidingMenuFragment$$ViewBinder<T extends SlidingMenuFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689781, "field 'ivAvatar' and method 'click'");
    target.ivAvatar = finder.castView(view, 2131689781, "field 'ivAvatar'");
    // The avatar is both a bound field and a clickable view, so it gets a listener as well as a
    // field assignment.
    view.setOnClickListener(new SlidingMenuClickListener(this, target));
    view = finder.findRequiredView(source, 2131689782, "field 'tvVipLevel'");
    target.tvVipLevel = finder.castView(view, 2131689782, "field 'tvVipLevel'");
    view = finder.findRequiredView(source, 2131689783, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, 2131689783, "field 'tvNickname'");
    view = finder.findRequiredView(source, 2131689784, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, 2131689784, "field 'tvPhone'");
    // From here on the views are not stored in fields; each lookup only attaches a click listener.
    view = finder.findRequiredView(source, 2131689785, "method 'click'");
    view.setOnClickListener(new SlidingMenuAccountBookClickListener(this, target));
    view = finder.findRequiredView(source, 2131689786, "method 'click'");
    view.setOnClickListener(new SlidingMenuFormClickListener(this, target));
    view = finder.findRequiredView(source, 2131689787, "method 'click'");
    view.setOnClickListener(new SlidingMenuStorageClickListener(this, target));
    view = finder.findRequiredView(source, 2131689788, "method 'click'");
    view.setOnClickListener(new SlidingMenuSettingClickListener(this, target));
    view = finder.findRequiredView(source, 2131689789, "method 'click'");
    view.setOnClickListener(new SlidingMenuMsgClickListener(this, target));
    view = finder.findRequiredView(source, 2131689790, "method 'click'");
    view.setOnClickListener(new SlidingMenuCouponClickListener(this, target));
    view = finder.findRequiredView(source, 2131689791, "method 'click'");
    view.setOnClickListener(new SlidingMenuFeedbackClickListener(this, target));
    view = finder.findRequiredView(source, 2131689792, "method 'click'");
    view.setOnClickListener(new SlidingMenuExitClickListener(this, target));
  }

  @Override public void unbind(T target) {
    // Only the four fields are nulled here; no listener is removed.
    target.ivAvatar = null;
    target.tvVipLevel = null;
    target.tvNickname = null;
    target.tvPhone = null;
  }
}
