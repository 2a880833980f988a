/*
 * Forwards a debounced tap to the user-priority edit fragment's no-argument click(). The tapped
 * view is dropped, and repeat clicks are swallowed until the base class re-enables clicking.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserPriorityEditClickListener extends DebouncingOnClickListener {
    final UserPriorityEditFragment$$ViewBinder binder;
    final UserPriorityEditFragment target;

    UserPriorityEditClickListener(UserPriorityEditFragment$$ViewBinder binder, UserPriorityEditFragment target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.click();
    }
}
