/*
 * Closes the coupon popup and asks the activity, which must implement CouponCallback, to use the
 * QR code instead.
 */
package com.solvifen.accounting.view;

import android.app.Activity;
import android.view.View;

class QrClickListener implements View.OnClickListener{
	final CouponQrPopup owner;
	final Activity activity;
	QrClickListener(CouponQrPopup owner, Activity activity){
		this.owner = owner;
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		owner.dismissDiscountCodePopupWindow();
		((CouponCallback)activity).useQrCode();
	}

}
