/*
 * Full-screen, centered, single-field text prompt reused for several inputs. Each show sets a new
 * title, stores the caller's int tag on the title view and clears the field, and
 * TextInputConfirmListener reads both values back on confirm. init must run before showPopupWindow
 * and builds a new window on every call.
 */
package com.solvifen.accounting.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvifen.accounting.R;

public class TextInputPopup  {
	private final ColorDrawable background = new ColorDrawable(Color.parseColor("#50000000"));
	private PopupWindow popupWindow;
	/**
	 * Package-visible so that the confirm listener can read the title's tag and the entered text.
	 */
	TextView titleText;
	EditText inputEdit;

	public TextInputPopup(){}
	
	final void dismissPopup(){
		if(popupWindow!= null){
			popupWindow.dismiss();
		}
	}

	public void init(Fragment fragment){
		View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.popup_text_input, null , false);
		titleText = (TextView)view.findViewById(R.id.popup_text_input_title);
		inputEdit = (EditText)view.findViewById(R.id.popup_text_input_text);
		TextView confirmView = (TextView)view.findViewById(R.id.popup_input_goods_confirm);
		confirmView.setOnClickListener(new TextInputConfirmListener(this, fragment));
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,true);
		popupWindow.setBackgroundDrawable(background);
		popupWindow.setOutsideTouchable(false);
	}
	
	public void showPopupWindow(View anchor,String title , int tag){
		if(popupWindow != null){
			titleText.setText(title);
			// The tag travels on the view, so the callback receives the value from the latest
			// show. For example, showing with tag 3 and then with tag 5 reports 5.
			titleText.setTag(tag);
			inputEdit.setText("");
			popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
		}
	}
	
}
