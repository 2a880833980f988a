/*
 * Binds the phone, name, job and confirm views of UserPriorityEditFragment by id, and hooks the
 * confirm view to a click listener built with this binder and the target. unbind clears the four
 * fields.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solvifen.accounting.R;

public class UserPriorityEditFragment$$ViewBinder<T extends UserPriorityEditFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tevPhone = finder.castView((View) finder.findRequiredView(source, R.id.te_phone_view, "field 'tevPhone'"), R.id.te_phone_view, "field 'tevPhone'");
        target.tevName = finder.castView((View) finder.findRequiredView(source, R.id.te_name_view, "field 'tevName'"), R.id.te_name_view, "field 'tevName'");
        target.tsvJob = finder.castView((View) finder.findRequiredView(source, R.id.tsv_job_view, "field 'tsvJob'"), R.id.tsv_job_view, "field 'tsvJob'");
        // The view is kept in a local variable, so the same instance is both cast into tvConfirm
        // and given the click listener; the description also names the 'click' method this lookup
        // serves.
        View view = (View) finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'click'");
        target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
        view.setOnClickListener(new UserPriorityEditClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener stays set on the view.
        target.tevPhone = null;
        target.tevName = null;
        target.tsvJob = null;
        target.tvConfirm = null;
    }
}
