/*
 * Notifies AccountingEarnPayFragment through checkChanged whenever its button's checked state
 * flips; neither the button nor the new value is passed on, so the fragment decides what changed.
 */
package com.solvifen.accounting.fragment;

import android.widget.CompoundButton;

class EarnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final AccountingEarnPayFragment$$ViewBinder binder;
    final AccountingEarnPayFragment target;

    EarnCheckedChangeListener(AccountingEarnPayFragment$$ViewBinder binder, AccountingEarnPayFragment target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.target.checkChanged();
    }
}
