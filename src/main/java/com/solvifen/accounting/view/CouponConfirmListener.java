/*
 * Confirms the coupon popup. Empty or whitespace-only input shows a toast and keeps the popup
 * open. Otherwise the popup closes and the trimmed code goes to the activity, which must implement
 * CouponCallback.
 */
package com.solvifen.accounting.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;

class CouponConfirmListener implements View.OnClickListener{
	final CouponQrPopup owner;
	final EditText input;
	final Activity activity;
	CouponConfirmListener(CouponQrPopup owner,EditText input , Activity activity){
		this.owner = owner;
		this.input = input;
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		String code = input.getText().toString().trim();
		if(TextUtils.isEmpty(code)){
			ToastUtil.t(activity.getString(R.string.try_coupon_is_empty));
		}else{
			owner.dismissDiscountCodePopupWindow();
			((CouponCallback)activity).useCouponCode(code);
		}
	}

}
