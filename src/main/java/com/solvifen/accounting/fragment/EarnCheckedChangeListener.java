package com.solvifen.accounting.fragment;

import android.widget.CompoundButton;

class EarnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final AccountingEarnPayFragment$$ViewBinder binder;
    final AccountingEarnPayFragment target;

    EarnCheckedChangeListener(AccountingEarnPayFragment$$ViewBinder finder, AccountingEarnPayFragment around) {
        this.binder = finder;
        this.target = around;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.target.checkChanged();
    }
}
