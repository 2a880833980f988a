/*
 * Handles the pick of an account book from a dialog by showing loading, then sending a copy of the
 * session user, with the picked book as default, to the API client with the activity as callback.
 */
package com.solvifen.accounting.activity;

import android.content.DialogInterface;

import com.solvifen.accounting.app.SessionManager;
import com.solvifen.accounting.model.UserBO;

class AccountBookSelectListener implements DialogInterface.OnClickListener {

	final AccountBookMngActivity activity;
	final int position;

	AccountBookSelectListener(AccountBookMngActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.showLoading();
		UserBO user = new UserBO();
		user.copyProperties(SessionManager.getInstance().getUser());
		// The book comes from the position fixed when this listener was built, so the activity's
		// list must still hold that index when the click arrives.
		user.setDefaultBookId(activity.accountBooks.get(position).getId());
		activity.apiClient.perfectInfo(user, activity);
	}
}
