/*
 * Forwards debounced clicks from the views it is attached to on to AccountEditFragment.click().
 * The clicked view is not passed on, so every one of those views triggers the same action.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountEditClickListener extends DebouncingOnClickListener {
  final AccountEditFragment$$ViewBinder binder;
  final AccountEditFragment fragment;

  AccountEditClickListener(AccountEditFragment$$ViewBinder binder, AccountEditFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.click();
  }
}
