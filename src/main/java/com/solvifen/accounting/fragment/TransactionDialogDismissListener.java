/*
 * Dismisses the dialog it is attached to, whichever button was pressed, so choosing it starts no
 * other action.
 */
package com.solvifen.accounting.fragment;

import android.content.DialogInterface;

class TransactionDialogDismissListener implements DialogInterface.OnClickListener {
    final TransactionFragment fragment;

    TransactionDialogDismissListener(TransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
