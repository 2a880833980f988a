/*
 * Binds the eight TransactionFilterActivity view fields through ButterKnife by looking up each one
 * by numeric id in the source and casting it to the field's type. It also attaches a click
 * listener to the confirm view, and unbind clears the fields.
 */
package com.solvifen.accounting.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TransactionFilterActivity$$ViewBinder<T extends TransactionFilterActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131689668, "field 'tdvStartDate'");
        target.tdvStartDate = finder.castView(view, 2131689668, "field 'tdvStartDate'");
        view = finder.findRequiredView(source, 2131689669, "field 'tdvEndDate'");
        target.tdvEndDate = finder.castView(view, 2131689669, "field 'tdvEndDate'");
        view = finder.findRequiredView(source, 2131689674, "field 'ttvAccount'");
        target.ttvAccount = finder.castView(view, 2131689674, "field 'ttvAccount'");
        view = finder.findRequiredView(source, 2131689675, "field 'ttvInOutType'");
        target.ttvInOutType = finder.castView(view, 2131689675, "field 'ttvInOutType'");
        view = finder.findRequiredView(source, 2131689676, "field 'ttvStaff'");
        target.ttvStaff = finder.castView(view, 2131689676, "field 'ttvStaff'");
        view = finder.findRequiredView(source, 2131689677, "field 'ttvBusinessUnit'");
        target.ttvBusinessUnit = finder.castView(view, 2131689677, "field 'ttvBusinessUnit'");
        // This description names both the field and the method 'click', so a missing confirm view
        // is reported against both.
        view = finder.findRequiredView(source, 2131689878, "field 'tvConfirm' and method 'click'");
        target.tvConfirm = finder.castView(view, 2131689878, "field 'tvConfirm'");
        // The listener receives this binder and the target activity. It is set on the view right
        // after the cast, before tevDesc is bound.
        view.setOnClickListener(new TransactionFilterClickListener(this, target));
        view = finder.findRequiredView(source, 2131689678, "field 'tevDesc'");
        target.tevDesc = finder.castView(view, 2131689678, "field 'tevDesc'");
    }

    @Override public void unbind(T target) {
        target.tdvStartDate = null;
        target.tdvEndDate = null;
        target.ttvAccount = null;
        target.ttvInOutType = null;
        target.ttvStaff = null;
        target.ttvBusinessUnit = null;
        target.tvConfirm = null;
        target.tevDesc = null;
    }
}
