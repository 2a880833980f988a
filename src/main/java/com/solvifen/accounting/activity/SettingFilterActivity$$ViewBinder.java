/*
 * Binds SettingFilterActivity's two date views, user view, type spinner view and confirm text view
 * by id. The confirm view's clicks go through a SettingFilterClickListener that holds this binder
 * and the target.
 */
package com.solvifen.accounting.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solvifen.accounting.R;

public class SettingFilterActivity$$ViewBinder<T extends SettingFilterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tdv_startDate, "field 'tdvStartDate'");
        target.tdvStartDate = finder.castView(view, R.id.tdv_startDate, "field 'tdvStartDate'");
        view = finder.findRequiredView(source, R.id.tdv_endDate, "field 'tdvEndDate'");
        target.tdvEndDate = finder.castView(view, R.id.tdv_endDate, "field 'tdvEndDate'");
        view = finder.findRequiredView(source, R.id.ttv_user, "field 'ttvUser'");
        target.ttvUser = finder.castView(view, R.id.ttv_user, "field 'ttvUser'");
        view = finder.findRequiredView(source, R.id.tsv_type, "field 'tsvType'");
        target.tsvType = finder.castView(view, R.id.tsv_type, "field 'tsvType'");
        // One lookup serves both the field and the click handler, which is why its description
        // names both.
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'click'");
        target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
        view.setOnClickListener(new SettingFilterClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Every field that bind set is nulled here; the listener stays on the confirm view.
        target.tdvStartDate = null;
        target.tdvEndDate = null;
        target.ttvUser = null;
        target.tsvType = null;
        target.tvConfirm = null;
    }
}
