/*
 * Handles a dialog button by dismissing the dialog, returning RESULT_OK with the buy screen's own
 * launching intent as result data, and closing the buy screen.
 */
package com.solvifen.accounting.activity;

import android.app.Activity;
import android.content.DialogInterface;

class VipBuyAltDialogListener implements DialogInterface.OnClickListener {

	final VipBuyActivity activity;

	VipBuyAltDialogListener(VipBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
		activity.setResult(Activity.RESULT_OK, activity.getIntent());
		activity.finish();
	}
}
