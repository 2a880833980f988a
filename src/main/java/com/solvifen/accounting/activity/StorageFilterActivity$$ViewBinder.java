/*
 * Binds the seven StorageFilterActivity view fields through ButterKnife. bind looks up each view
 * in the given source by its numeric id and casts it to the field's type, and unbind sets the same
 * fields back to null.
 */
package com.solvifen.accounting.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class StorageFilterActivity$$ViewBinder<T extends StorageFilterActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent, and its error
        // reports the quoted field name. castView repeats the id and name so that a type mismatch
        // names the same field.
        view = finder.findRequiredView(source, 2131689668, "field 'tdvStartDate'");
        target.tdvStartDate = finder.castView(view, 2131689668, "field 'tdvStartDate'");
        view = finder.findRequiredView(source, 2131689669, "field 'tdvEndDate'");
        target.tdvEndDate = finder.castView(view, 2131689669, "field 'tdvEndDate'");
        view = finder.findRequiredView(source, 2131689614, "field 'ttvDepot'");
        target.ttvDepot = finder.castView(view, 2131689614, "field 'ttvDepot'");
        view = finder.findRequiredView(source, 2131689615, "field 'ttvClient'");
        target.ttvClient = finder.castView(view, 2131689615, "field 'ttvClient'");
        view = finder.findRequiredView(source, 2131689616, "field 'tevOrderNo'");
        target.tevOrderNo = finder.castView(view, 2131689616, "field 'tevOrderNo'");
        view = finder.findRequiredView(source, 2131689618, "field 'etDesc'");
        target.etDesc = finder.castView(view, 2131689618, "field 'etDesc'");
        view = finder.findRequiredView(source, 2131689878, "field 'tvConfirm'");
        target.tvConfirm = finder.castView(view, 2131689878, "field 'tvConfirm'");
    }

    @Override public void unbind(T target) {
        target.tdvStartDate = null;
        target.tdvEndDate = null;
        target.ttvDepot = null;
        target.ttvClient = null;
        target.tevOrderNo = null;
        target.etDesc = null;
        target.tvConfirm = null;
    }
}
