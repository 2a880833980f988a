/*
 * Binds SettingActivity's views from a source: the list view goes into lvListView, and the
 * update-version button gets a SettingClickListener built from this binder and the target.
 */
package com.solvifen.accounting.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solvifen.accounting.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_listView, "field 'lvListView'");
        target.lvListView = finder.castView(view, R.id.lv_listView, "field 'lvListView'");
        view = finder.findRequiredView(source, R.id.btn_updateVersion, "method 'click'");
        view.setOnClickListener(new SettingClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the list field is cleared; the click listener that bind set on the button stays on
        // that view.
        target.lvListView = null;
    }
}
