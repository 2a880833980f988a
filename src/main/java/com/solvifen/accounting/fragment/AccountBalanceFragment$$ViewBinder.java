/*
 * Wires the account balance screen's list and pull-to-refresh views into the fragment's fields by
 * resource id. unbind clears both fields, so the fragment no longer holds the views.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solvifen.accounting.R;

public class AccountBalanceFragment$$ViewBinder<T extends AccountBalanceFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description if the layout lacks the id.
        target.lvListView = finder.castView((View) finder.findRequiredView(source, R.id.lvListView, "field 'lvListView'"), R.id.lvListView, "field 'lvListView'");
        target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    }

    @Override public void unbind(T target) {
        target.lvListView = null;
        target.swipeRefreshLayout = null;
    }
}
