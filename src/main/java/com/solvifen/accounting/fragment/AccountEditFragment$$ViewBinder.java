/*
 * Binds the account edit form's name, group, currency, remark and confirm views to the fragment's
 * fields by resource id. It also attaches to the confirm view an AccountEditClickListener built
 * from this binder and the target. unbind nulls every bound field, but the click listener stays
 * set on the view.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solvifen.accounting.R;

public class AccountEditFragment$$ViewBinder<T extends AccountEditFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tevName = finder.castView((View) finder.findRequiredView(source, R.id.tevName, "field 'tevName'"), R.id.tevName, "field 'tevName'");
        target.tsvGroup = finder.castView((View) finder.findRequiredView(source, R.id.tsvGroup, "field 'tsvGroup'"), R.id.tsvGroup, "field 'tsvGroup'");
        target.tsvCurrency = finder.castView((View) finder.findRequiredView(source, R.id.tsvCurrency, "field 'tsvCurrency'"), R.id.tsvCurrency, "field 'tsvCurrency'");
        target.tevRemark = finder.castView((View) finder.findRequiredView(source, R.id.tevRemark, "field 'tevRemark'"), R.id.tevRemark, "field 'tevRemark'");
        // The confirm view is kept in a local so the same instance gets both the field assignment
        // and the click listener.
        View view = finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'click'");
        target.tvConfirm = finder.castView(view, R.id.tvConfirm, "field 'tvConfirm'");
        view.setOnClickListener(new AccountEditClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.tevName = null;
        target.tsvGroup = null;
        target.tsvCurrency = null;
        target.tevRemark = null;
        target.tvConfirm = null;
    }
}
