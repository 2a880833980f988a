/*
 * Wires the depot screen's views into a DepotMngFragment. bind looks up the refresh layout, the
 * grid and the add label by id in the given source and assigns them to the fragment's fields.
 * unbind clears those same fields again. Each lookup is required, so a layout that lacks one of
 * these ids fails during binding, and the quoted field names only label that failure.
 */
package com.solvifen.accounting.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.solvifen.accounting.R;

/**
 * 仓库管理 View 注入
 */
public class DepotMngFragment$$ViewBinder<T extends DepotMngFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(Finder finder, T target, Object source) {
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder
                .castView((View) finder.findRequiredView(source, R.id
                        .swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id
                        .swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.gvDepot = (GridView) finder.castView((View) finder.findRequiredView(source, R.id
                .gv_person, "field 'gvDepot'"), R.id.gv_person, "field 'gvDepot'");
        target.tvAdd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id
                .tv_add, "field 'tvAdd'"), R.id.tv_add, "field 'tvAdd'");
    }

    @Override
    public void unbind(T target) {
        target.swipeRefreshLayout = null;
        target.gvDepot = null;
        target.tvAdd = null;
    }
}
