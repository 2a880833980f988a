/*
 * Connects a FormChartFragment to its layout. bind finds the list and the swipe refresh layout by
 * id in the source and stores them in the fragment's fields, failing if either is absent. unbind
 * sets both fields back to null, so the fragment no longer holds views that were torn down.
 */
package com.solvifen.accounting.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.solvifen.accounting.R;

/**
 * 表单月度走势图 View 注入
 */
public class FormChartFragment$$ViewBinder<T extends FormChartFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(Finder finder, T target, Object source) {
        target.lvListView = (ListView) finder
                .castView((View) finder.findRequiredView(source, R.id
                        .lv_item, "field 'lvListView'"), R.id.lv_item, "field 'lvListView'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder
                .castView((View) finder.findRequiredView(source, R.id
                        .swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id
                        .swipe_refresh_layout, "field 'swipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.lvListView = null;
        target.swipeRefreshLayout = null;
    }
}
