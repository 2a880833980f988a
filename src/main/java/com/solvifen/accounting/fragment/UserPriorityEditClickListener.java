package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls target.click() without the view, so every view bound here triggers the same action.
 */
class UserPriorityEditClickListener extends DebouncingOnClickListener {
    final UserPriorityEditFragment$$ViewBinder binder;
    final UserPriorityEditFragment target;

    UserPriorityEditClickListener(UserPriorityEditFragment$$ViewBinder finder, UserPriorityEditFragment around) {
        this.binder = finder;
        this.target = around;
    }

    @Override
    public void doClick(View view) {
        this.target.click();
    }
}
