/*
 * Binds the list view and the swipe refresh layout of TransactionFragment to its fields by id, and
 * clears both fields on unbind.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solvifen.accounting.R;

public class TransactionFragment$$ViewBinder<T extends TransactionFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.lvListView = finder.castView((View) finder.findRequiredView(source, R.id.lv_list_view, "field 'lvListView'"), R.id.lv_list_view, "field 'lvListView'");
        target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Both fields are nulled, so the fragment holds no views after unbinding.
        target.lvListView = null;
        target.swipeRefreshLayout = null;
    }
}
