/*
 * Connects the views of a MonthlyBudgetFragment to its fields. bind looks up each required view in
 * source, casts it to the field's type and assigns it. unbind sets the same five fields back to
 * null, so bind must run before the fragment reads them.
 */
package com.solvifen.accounting.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MonthlyBudgetFragment$$ViewBinder<T extends MonthlyBudgetFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description instead of returning null, so a
    // layout missing one of these views stops here.
    view = finder.findRequiredView(source, 2131689622, "field 'lvListView'");
    target.lvListView = finder.<ListView>castView(view, 2131689622, "field 'lvListView'");
    view = finder.findRequiredView(source, 2131689775, "field 'tvBudgetResult'");
    target.tvBudgetResult = finder.<TextView>castView(view, 2131689775, "field 'tvBudgetResult'");
    view = finder.findRequiredView(source, 2131689776, "field 'tvActualResult'");
    target.tvActualResult = finder.<TextView>castView(view, 2131689776, "field 'tvActualResult'");
    view = finder.findRequiredView(source, 2131689777, "field 'tvPercentResult'");
    target.tvPercentResult = finder.<TextView>castView(view, 2131689777, "field 'tvPercentResult'");
    view = finder.findRequiredView(source, 2131689652, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.<SwipeRefreshLayout>castView(view, 2131689652, "field 'swipeRefreshLayout'");
  }

  /**
   * After this, the fragment no longer holds these views, and any later use of the fields sees
   * null.
   */
  @Override public void unbind(T target) {
    target.lvListView = null;
    target.tvBudgetResult = null;
    target.tvActualResult = null;
    target.tvPercentResult = null;
    target.swipeRefreshLayout = null;
  }
}
