/*
 * Builds a full-screen drop-down grid of activity types from three parallel resource arrays
 * (titles, icons and type codes) and shows it below an anchor view. initDialog must run before
 * showPopupWindow, which does nothing until the window exists. Tapping a cell goes through
 * ActivityTypeItemClickListener to the activity's StorageCallback. Touching the content view
 * closes the popup through PopupTouchListener.
 */
package com.solvifen.accounting.view;

import android.app.Activity;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.bravilor.core.ValidationUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.adapter.IconItemAdapter;
import com.solvifen.accounting.model.ActivityItem;

import java.util.ArrayList;
import java.util.List;

public class ActivityTypePopup  {
	private final ColorDrawable background = new ColorDrawable(Color.parseColor("#f5f3f4"));
	private PopupWindow popupWindow;
	public ActivityTypePopup(){}
	
	final void dismissPopup(){
		if(popupWindow!= null){
			popupWindow.dismiss();
		}
	}
	
	public void initDialog(Activity activity){
		// A later call made after the window is built is ignored, so the first activity's item
		// list and callback stay in place.
		if(activity != null && popupWindow  == null){
			View view = LayoutInflater.from(activity).inflate(R.layout.popup_activity_type, null , false);
			GridView gridView = (GridView)view.findViewById(R.id.popup_activity_type_gridView);
			final Resources resources = activity.getResources();
			String[] titles = resources.getStringArray(R.array.activity_arrays);
			TypedArray activityIcons = resources.obtainTypedArray(R.array.no_activity_icons);
			List<Integer> icons = new ArrayList<Integer>();
			if(activityIcons != null){
				int len = activityIcons.length();
				for(int i = 0 ; i < len ; i++){
					// An entry that is not a resource reference yields 0 and is still added, which
					// keeps icons aligned with titles by index.
					final int icon = activityIcons.getResourceId(i, 0);
					icons.add(icon);
				}
				activityIcons.recycle();
			}
			int[] types = resources.getIntArray(R.array.activity_types);
			List<ActivityItem> activityItems = new ArrayList<ActivityItem>();
			// Titles drive the loop, so the icon and type arrays need at least as many entries as
			// titles. Item i pairs titles[i] with icons[i] and types[i].
			for(int i = 0 , len =titles.length ; i < len;i++ ){
				ActivityItem item = new ActivityItem();
				item.setResId(icons.get(i));
				item.setDesc(titles[i]);
				item.setActivityType(types[i]);
				activityItems.add(item);
			}
			IconItemAdapter adapter = new IconItemAdapter(activity , activityItems);
			gridView.setAdapter(adapter);
			
			gridView.setOnItemClickListener(new ActivityTypeItemClickListener(this, activity,activityItems));
			view.setOnTouchListener(new PopupTouchListener(this));
			
			popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,true);
			popupWindow.setBackgroundDrawable(background);
			popupWindow.setFocusable(true);
			popupWindow.setTouchable(true);
			popupWindow.setOutsideTouchable(true);
			
		}
	}
	
	public void showPopupWindow(View anchor){
		if(popupWindow != null){
			popupWindow.showAsDropDown(anchor,0, ValidationUtil.dpToPx(6));
		}
	}
	
}
