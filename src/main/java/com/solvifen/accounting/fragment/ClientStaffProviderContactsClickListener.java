/*
 * Routes a debounced tap to the edit fragment's onClickGetContacts(), without passing the tapped
 * view along. The Butter Knife base class swallows repeat clicks that arrive before it re-enables
 * clicking.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClientStaffProviderContactsClickListener extends DebouncingOnClickListener {
    final ClientStaffProviderEditFragment$$ViewBinder binder;
    final ClientStaffProviderEditFragment target;

    ClientStaffProviderContactsClickListener(ClientStaffProviderEditFragment$$ViewBinder binder, ClientStaffProviderEditFragment target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClickGetContacts();
    }
}
