/*
 * Wires the home screen's views into a HomeFragment. bind looks up each required view in the
 * source by its numeric view id, casts it into the matching target field, and attaches a separate
 * click listener object to five more views. unbind clears the same eight fields so the fragment
 * stops holding those views once they are released.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the view is absent, so every entry
    // here must exist in the inflated layout; castView then converts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, 2131689751, "field 'vpAdvert'");
    target.vpAdvert = finder.castView(view, 2131689751, "field 'vpAdvert'");
    view = finder.findRequiredView(source, 2131689752, "field 'rgDate'");
    target.rgDate = finder.castView(view, 2131689752, "field 'rgDate'");
    view = finder.findRequiredView(source, 2131689757, "field 'tvEarn'");
    target.tvEarn = finder.castView(view, 2131689757, "field 'tvEarn'");
    view = finder.findRequiredView(source, 2131689759, "field 'tvPay'");
    target.tvPay = finder.castView(view, 2131689759, "field 'tvPay'");
    view = finder.findRequiredView(source, 2131689761, "field 'tvGet'");
    target.tvGet = finder.castView(view, 2131689761, "field 'tvGet'");
    view = finder.findRequiredView(source, 2131689763, "field 'tvPost'");
    target.tvPost = finder.castView(view, 2131689763, "field 'tvPost'");
    view = finder.findRequiredView(source, 2131689765, "field 'tvMoneyBalance'");
    target.tvMoneyBalance = finder.castView(view, 2131689765, "field 'tvMoneyBalance'");
    view = finder.findRequiredView(source, 2131689652, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131689652, "field 'swipeRefreshLayout'");
    // The five click views are only looked up and given listeners, never stored on the target, so
    // unbind has nothing to clear for them. Each listener object receives both this binder and the
    // target.
    view = finder.findRequiredView(source, 2131689766, "method 'click'");
    view.setOnClickListener(new HomeAddClickListener(this, target));
    view = finder.findRequiredView(source, 2131689756, "method 'click'");
    view.setOnClickListener(new HomeEarnClickListener(this, target));
    view = finder.findRequiredView(source, 2131689758, "method 'click'");
    view.setOnClickListener(new HomePayClickListener(this, target));
    view = finder.findRequiredView(source, 2131689760, "method 'click'");
    view.setOnClickListener(new HomeGetClickListener(this, target));
    view = finder.findRequiredView(source, 2131689762, "method 'click'");
    view.setOnClickListener(new HomePostClickListener(this, target));
  }

  /**
   * Only the eight fields assigned in bind are nulled here; the click listeners stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.vpAdvert = null;
    target.rgDate = null;
    target.tvEarn = null;
    target.tvPay = null;
    target.tvGet = null;
    target.tvPost = null;
    target.tvMoneyBalance = null;
    target.swipeRefreshLayout = null;
  }
}
