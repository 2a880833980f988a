/*
 * Handles the confirm button of a delete dialog: shows a loading dialog, then asks apiClient to
 * delete the chosen transaction's id with action "DEL".
 */
package com.solvifen.accounting.fragment;

import android.content.DialogInterface;

class TransactionDeleteConfirmListener implements DialogInterface.OnClickListener {
    final TransactionFragment fragment;
    final int position;

    TransactionDeleteConfirmListener(TransactionFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.showLoadingDialog();
        // The fragment is passed as the callback. The row is looked up only when the button is
        // pressed, so the list must still hold that index then.
        this.fragment.apiClient.delTransactions(this.fragment.transactions.get(this.position).getId(), "DEL", this.fragment);
    }
}
