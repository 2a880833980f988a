/*
 * Binds a FormMonthFragment's three total labels, its list and its swipe refresh layout. bind
 * looks each one up by id in the source, casts it to the field's type and assigns it, failing when
 * a view is absent. unbind nulls the same five fields.
 */
package com.solvifen.accounting.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.solvifen.accounting.R;

/**
 * 月份账目表单 View 注入
 */
public class FormMonthFragment$$ViewBinder<T extends FormMonthFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(Finder finder, T target, Object source) {
        target.tvIncrease = (TextView) finder
                .castView((View) finder.findRequiredView(source, R.id
                        .tv_increase, "field 'tvIncrease'"), R.id.tv_increase, "field 'tvIncrease'");
        target.tvDecrease = (TextView) finder
                .castView((View) finder.findRequiredView(source, R.id
                        .tv_decrease, "field 'tvDecrease'"), R.id.tv_decrease, "field 'tvDecrease'");
        target.tvNetValue = (TextView) finder
                .castView((View) finder.findRequiredView(source, R.id
                        .tv_net_value, "field 'tvNetValue'"), R.id.tv_net_value, "field 'tvNetValue'");
        // The list is looked up by the same literal id that appears in the field's @Bind
        // annotation. The two must stay equal for the lookup to match the layout.
        target.lvForm = (ListView) finder
                .castView((View) finder.findRequiredView(source,
                        2131689745, "field 'lvForm'"), 2131689745, "field 'lvForm'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder
                .castView((View) finder.findRequiredView(source, R.id
                        .swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id
                        .swipe_refresh_layout, "field 'swipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.tvIncrease = null;
        target.tvDecrease = null;
        target.tvNetValue = null;
        target.lvForm = null;
        target.swipeRefreshLayout = null;
    }
}
