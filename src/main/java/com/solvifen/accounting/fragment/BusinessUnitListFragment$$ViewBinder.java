/*
 * Connects BusinessUnitListFragment's radio group and pager fields to views by id on bind, failing
 * with the named field when one is missing, and sets both back to null on unbind.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.ViewBinder;

import com.solvifen.accounting.R;

public class BusinessUnitListFragment$$ViewBinder<T extends BusinessUnitListFragment> implements ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rgPeople, "field 'rgPeople'");
        target.rgPeople = finder.castView(view, R.id.rgPeople, "field 'rgPeople'");
        view = finder.findRequiredView(source, R.id.vpPeople, "field 'vpPeople'");
        target.vpPeople = finder.castView(view, R.id.vpPeople, "field 'vpPeople'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields keeps the fragment from holding views once its layout is gone.
        target.rgPeople = null;
        target.vpPeople = null;
    }
}
