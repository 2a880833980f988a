package com.solvifen.accounting.app;

import com.solvifen.accounting.model.UserBO;

class SaveUserInfoTask extends Thread {

	final SessionManager session;

	SaveUserInfoTask(SessionManager session) {
		this.session = session;
	}

	@Override
	public void run() {
		com.log.util.Logger.i("Save User Info to DataBase");

		// Runs on its own thread; a logout meanwhile nulls session.user, and then nothing is saved.
		UserBO user = session.user;
		if (user != null) {
			long rowId = user.save();
			com.log.util.Logger.i("rowId: " + rowId);
		}
	}
}
