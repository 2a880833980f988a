/*
 * Dialog button listener whose click only dismisses the dialog it came from and leaves the
 * activity as it is.
 */
package com.solvifen.accounting.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final AccountBookMngActivity activity;

    DismissDialogListener(AccountBookMngActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
