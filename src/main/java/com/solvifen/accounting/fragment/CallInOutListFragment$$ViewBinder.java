/*
 * Connects CallInOutListFragment's radio group, pager and two radio buttons to views by id on
 * bind, failing with the named field when one is missing, and sets all four back to null on
 * unbind.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.ViewBinder;

import com.solvifen.accounting.R;

public class CallInOutListFragment$$ViewBinder<T extends CallInOutListFragment> implements ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rgPeople, "field 'rgPeople'");
        target.rgPeople = finder.castView(view, R.id.rgPeople, "field 'rgPeople'");
        view = finder.findRequiredView(source, R.id.vpPeople, "field 'vpPeople'");
        target.vpPeople = finder.castView(view, R.id.vpPeople, "field 'vpPeople'");
        // The two radio buttons are bound one by one so that the fragment can relabel them.
        view = finder.findRequiredView(source, R.id.rbClient, "field 'rbClient'");
        target.rbClient = finder.castView(view, R.id.rbClient, "field 'rbClient'");
        view = finder.findRequiredView(source, R.id.rbProvider, "field 'rbProvider'");
        target.rbProvider = finder.castView(view, R.id.rbProvider, "field 'rbProvider'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the four fields ends the fragment's hold on views from a finished layout.
        target.rgPeople = null;
        target.vpPeople = null;
        target.rbClient = null;
        target.rbProvider = null;
    }
}
