/*
 * Closes the activity-type popup on any touch of its content view and consumes the event, so the
 * view handles it no further.
 */
package com.solvifen.accounting.view;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener{
	final ActivityTypePopup owner;
	PopupTouchListener(ActivityTypePopup owner){
		this.owner = owner;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		owner.dismissPopup();
		return true;
	}

}
