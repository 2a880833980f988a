/*
 * Closes the title list and passes the tapped position and its title to the activity, which must
 * implement TitleSelectCallback. With a null activity the tap does nothing.
 */
package com.solvifen.accounting.view;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

class TitleItemClickListener implements AdapterView.OnItemClickListener{
	final TitleListPopup owner;
	final Activity activity;
	final String[] titles;
	TitleItemClickListener(TitleListPopup owner, Activity activity,String[] titles){
		this.owner = owner;
		this.activity = activity;
		this.titles = titles;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(activity != null){
			owner.dismissPopWindow();
			((TitleSelectCallback)activity).titleItemClick(position,titles[position]);
		}
	}

}
