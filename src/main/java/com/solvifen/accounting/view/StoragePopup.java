/*
 * Small drop-down with two storage entries, shown below an anchor. A single
 * StoragePopupClickListener, made in the constructor, handles both entries and the content view;
 * it reports picks to callback and closes the window. init must run before showPopupWindow, and
 * each call builds a new window and takes the activity as the callback.
 */
package com.solvifen.accounting.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravilor.core.ValidationUtil;
import com.solvifen.accounting.R;

public class StoragePopup {
	private final ColorDrawable background = new ColorDrawable(Color.parseColor("#00000000"));
	private PopupWindow popupWindow;
	private View.OnClickListener clickListener;
	StorageItemClickListener callback;
	public StoragePopup() {
		clickListener = new StoragePopupClickListener(this);
	}
	
	public void dismissPopWindow(){
		if(popupWindow != null){
			popupWindow.dismiss();
		}
	}
	public void init(Activity activity){
		// The activity must implement StorageItemClickListener, or this cast throws
		// ClassCastException.
		callback =((StorageItemClickListener)activity);
		View view = LayoutInflater.from(activity).inflate(R.layout.popup_storage, null, false);
		TextView storageOut = (TextView)view.findViewById(R.id.popup_storage_out);
		TextView storageIn = (TextView)view.findViewById(R.id.popup_storage_in);
		storageOut.setOnClickListener(clickListener);
		storageIn.setOnClickListener(clickListener);
		// Clicks on the content outside the two entries reach the listener with neither id and
		// only close the window.
		view.setOnClickListener(clickListener);
		
		popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,true);
		popupWindow.setBackgroundDrawable(background);
		popupWindow.setOutsideTouchable(false);
	}
	
	public void showPopupWindow(View anchor){
		if(popupWindow != null){
			popupWindow.showAsDropDown(anchor,0,ValidationUtil.dpToPx(13));
		}
	}
	
}
