/*
 * Manages two full-screen, centered popups that share one dimmed background: one for entering a
 * coupon code and one that shows a QR image. Each init method builds its window once and ignores
 * later calls, and each show method does nothing before its init has run. In the coupon popup,
 * confirm goes through CouponConfirmListener and tapping the QR icon goes through QrClickListener.
 * Both listeners close this popup before calling the activity's CouponCallback.
 */
package com.solvifen.accounting.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvifen.accounting.R;
import com.solvifen.accounting.model.UserBO;

public class CouponQrPopup  {
	private final ColorDrawable background = new ColorDrawable(Color.parseColor("#d2000000"));
	
	private PopupWindow couponPopup;
	private PopupWindow qrPopup;
	private ImageView qrImage;

	
	public void dismissDiscountCodePopupWindow(){
		if(couponPopup != null){
			couponPopup.dismiss();
		}
	}

	public void initCouponCode(Activity activity){
		if(activity != null && couponPopup == null){
			View view = LayoutInflater.from(activity).inflate(R.layout.popup_try_coupon_code, null, false);
			EditText inputEdit = (EditText) view.findViewById(R.id.popup_try_coupon_edit);
			ImageView qr = (ImageView)view.findViewById(R.id.popup_try_coupon_qr);
			TextView confirm = (TextView)view.findViewById(R.id.popup_try_coupon_confirm);
			confirm.setOnClickListener(new CouponConfirmListener(this, inputEdit, activity));
			qr.setOnClickListener(new QrClickListener(this, activity));
			couponPopup = new PopupWindow(view,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,true);
			couponPopup.setBackgroundDrawable(background);
			couponPopup.setFocusable(true);
			// Makes the window resize, rather than pan, when the soft keyboard opens.
			couponPopup.setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			couponPopup.setOutsideTouchable(false);
		}
	}
	
	public void initQrCode(Context context){
		if(context != null && qrPopup == null){
			View view = LayoutInflater.from(context).inflate(R.layout.popup_try_qr, null, false);
			// Kept in a field so that showQrCodeWindow can swap the bitmap on each show.
			qrImage = (ImageView)view.findViewById(R.id.popup_try_coupon_qr);
			
			qrPopup = new PopupWindow(view,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,true);
			qrPopup.setBackgroundDrawable(background);
			qrPopup.setOutsideTouchable(false);
		}
	}
	
	

	public void showDiscountCodePopupWindow(View anchor){
		if(couponPopup != null){
			couponPopup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
		}
	}
	
	public void showQrCodeWindow(View anchor,String qr){
		if(qrPopup != null){
			// An empty string, or one that yields no bitmap, leaves the previous image in place,
			// and the popup is still shown.
			if(!TextUtils.isEmpty(qr)){
				Bitmap qrBitmap = UserBO.string2Bitmap(qr);
				if(qrBitmap != null){
					qrImage.setImageBitmap(qrBitmap);
				}
			}
			qrPopup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
		}
	}
	

}
