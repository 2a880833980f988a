/*
 * Forwards a debounced tap to the edit fragment's click() method without passing on the view. The
 * Butter Knife base class swallows repeat clicks that arrive before it re-enables clicking.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClientStaffProviderClickListener extends DebouncingOnClickListener {
    final ClientStaffProviderEditFragment$$ViewBinder binder;
    final ClientStaffProviderEditFragment target;

    ClientStaffProviderClickListener(ClientStaffProviderEditFragment$$ViewBinder binder, ClientStaffProviderEditFragment target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.click();
    }
}
