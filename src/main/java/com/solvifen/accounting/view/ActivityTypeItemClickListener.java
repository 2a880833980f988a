/*
 * Forwards a tap on an activity-type grid cell to the hosting activity, after closing the popup
 * that shows the grid.
 */
package com.solvifen.accounting.view;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.solvifen.accounting.model.ActivityItem;

import java.util.List;

class ActivityTypeItemClickListener implements AdapterView.OnItemClickListener{
	final ActivityTypePopup owner;
	final Activity activity;
	final List items;
	ActivityTypeItemClickListener(ActivityTypePopup owner,Activity activity,List items){
		this.owner = owner;
		this.activity = activity;
		this.items = items;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A null activity makes the tap do nothing; otherwise the activity must implement
		// StorageCallback, and position indexes the same list the grid adapter was built from.
		if(activity != null){
			owner.dismissPopup();
			((StorageCallback)activity).storageCallback(position,(ActivityItem)items.get(position));
		}

	}

}
