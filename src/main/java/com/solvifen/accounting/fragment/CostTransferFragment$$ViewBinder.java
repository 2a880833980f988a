/*
 * Looks up the lv_listView view in the given source, casts it and stores it in the fragment's
 * lvListView field; unbind sets that field back to null.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solvifen.accounting.R;

public class CostTransferFragment$$ViewBinder<T extends com.solvifen.accounting.fragment.CostTransferFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id, instead
        // of returning null.
        view = finder.findRequiredView(source, R.id.lv_listView, "field 'lvListView'");
        target.lvListView = finder.castView(view, R.id.lv_listView, "field 'lvListView'");
    }

    @Override
    public void unbind(T target) {
        target.lvListView = null;
    }
}
