package com.solvifen.accounting.fragment;

import android.os.Message;

import com.bravilor.core.WeakHandler;
import com.solvifen.accounting.model.AccountMngBO;

import java.util.ArrayList;
import java.util.List;

class AccountListFilterTask implements Runnable {
    final AccountListFragment fragment;
    private List<AccountMngBO> accounts;

    public AccountListFilterTask(AccountListFragment fragment, List accounts) {
        this.fragment = fragment;
        this.accounts = accounts;
    }

    @Override
    public void run() {
        // Keep only accounts of an allowed type detail (all when no filter is set), then post them to the handler
        List filtered = new ArrayList();
        // A null filter accepts every account, but an empty array accepts none. Each match also
        // goes into fragment.items. For example, filter {3, 5} over type details 5, 7, 3
        // keeps the first and third.
        if(this.fragment.availableAccountTypes != null) {
            int size = this.accounts.size();

            for(int i = 0; i < size; ++i) {
                AccountMngBO account = this.accounts.get(i);
                int[] types = this.fragment.availableAccountTypes;
                int count = types.length;

                for(int j = 0; j < count; ++j) {
                    int typeDetail = types[j];
                    if(typeDetail == account.getTypeDetail()) {
                        this.fragment.items.add(account);
                        filtered.add(account);
                        // Stopping at the first match means an account is added only once, even if
                        // its type is listed twice.
                        break;
                    }
                }
            }
        } else {
            this.fragment.items.addAll(this.accounts);
            filtered.addAll(this.accounts);
        }

        // Once the screen is destroyed its handler is null, and the result is dropped.
        WeakHandler handler = this.fragment.handler;
        if (handler == null) {
            return;
        }
        Message msg = handler.obtainMessage();
        msg.obj = filtered;
        msg.what = 10;
        handler.sendMessage(msg);
    }
}
