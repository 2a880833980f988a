/*
 * Handles a dialog button on the buy screen: it dismisses the dialog, sets RESULT_OK with the
 * intent that started the screen, and finishes it.
 */
package com.solvifen.accounting.activity;

import android.app.Activity;
import android.content.DialogInterface;

class VipBuyDialogListener implements DialogInterface.OnClickListener {

	final VipBuyActivity activity;

	VipBuyDialogListener(VipBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
		activity.setResult(Activity.RESULT_OK, activity.getIntent());
		activity.finish();
	}
}
