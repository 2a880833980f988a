/*
 * Connects BorrowSellFragment's six view fields to views by id and clears them again, building on
 * StorageExUtilFragment's binder so that the parent's fields are handled as well. bind looks up
 * each required view, fails with the quoted field name when that view is absent, and casts it to
 * the field's type. unbind sets the same six fields back to null.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solvifen.accounting.R;

public class BorrowSellFragment$$ViewBinder<T extends BorrowSellFragment> extends StorageExUtilFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so the views declared in StorageExUtilFragment are set
        // before the fields bound here.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.ttvProvider, "field 'ttvProvider'");
        target.ttvProvider = finder.castView(view, R.id.ttvProvider, "field 'ttvProvider'");
        view = finder.findRequiredView(source, R.id.ttvOutAccount, "field 'ttvOutAccount'");
        target.ttvOutAccount = finder.castView(view, R.id.ttvOutAccount, "field 'ttvOutAccount'");
        view = finder.findRequiredView(source, R.id.ttvClient, "field 'ttvClient'");
        target.ttvClient = finder.castView(view, R.id.ttvClient, "field 'ttvClient'");
        view = finder.findRequiredView(source, R.id.ttvInAccount, "field 'ttvInAccount'");
        target.ttvInAccount = finder.castView(view, R.id.ttvInAccount, "field 'ttvInAccount'");
        view = finder.findRequiredView(source, R.id.ttvInOutType, "field 'ttvInOutType'");
        target.ttvInOutType = finder.castView(view, R.id.ttvInOutType, "field 'ttvInOutType'");
        view = finder.findRequiredView(source, R.id.tvTotalMoney, "field 'tvTotalMoney'");
        target.tvTotalMoney = finder.castView(view, R.id.tvTotalMoney, "field 'tvTotalMoney'");
    }

    @Override
    public void unbind(T target) {
        // The parent's fields are cleared first, then these six, so the fragment keeps no view
        // from a layout that is gone.
        super.unbind(target);
        target.ttvProvider = null;
        target.ttvOutAccount = null;
        target.ttvClient = null;
        target.ttvInAccount = null;
        target.ttvInOutType = null;
        target.tvTotalMoney = null;
    }
}
