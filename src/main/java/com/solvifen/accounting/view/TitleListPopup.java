/*
 * Full-screen drop-down list of titles read from a string array resource, shown below an anchor.
 * The window is built on the first init call with a non-null activity, and later calls are ignored
 * even when they pass a different array. Tapping a row goes through TitleItemClickListener to the
 * activity. Clicking the background closes the popup through TitleDismissListener.
 */
package com.solvifen.accounting.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bravilor.core.ValidationUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.adapter.StringListAdapter;

import java.util.Arrays;

public class TitleListPopup {
	private final ColorDrawable background = new ColorDrawable(Color.parseColor("#50000000"));
	private PopupWindow popupWindow;
	public TitleListPopup(){
	}
	
	public void dismissPopWindow(){
		if(popupWindow != null){
			popupWindow.dismiss();
		}
	}

	public void init(Activity activity,int titleArrayId,boolean hasLogoIcon){
		if(activity != null && popupWindow == null){
			View view = LayoutInflater.from(activity).inflate(R.layout.popup_table_title, null, false);
			view.setOnClickListener(new TitleDismissListener(this));
			
			ListView listView = (ListView)view.findViewById(R.id.popup_table_list);
			String[] titles = activity.getResources().getStringArray(titleArrayId);
			// The adapter and the click listener share the same titles array, so row position i
			// maps to titles[i].
			StringListAdapter adapter = new StringListAdapter(activity,Arrays.asList(titles));
			adapter.setHasLogoIcon(hasLogoIcon);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new TitleItemClickListener(this, activity, titles));
			
			popupWindow = new PopupWindow(view,LayoutParams.MATCH_PARENT , LayoutParams.MATCH_PARENT,true);
			popupWindow.setBackgroundDrawable(background);
			popupWindow.setOutsideTouchable(false);
		}
	}

	public void showPopupWindow(View anchor){
		if(popupWindow != null){
			popupWindow.showAsDropDown(anchor,0,ValidationUtil.dpToPx(6));
		}
	}
	
}
