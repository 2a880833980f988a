package com.solvifen.accounting.app;

class SaveUserInfoTask extends Thread {

	final SessionManager session;

	SaveUserInfoTask(SessionManager session) {
		this.session = session;
	}

	@Override
	public void run() {
		com.log.util.Logger.i("Save User Info to DataBase");

		// Runs on its own thread. session.user must still be non-null here, even after a logout.
		long mId = session.user.save();
		com.log.util.Logger.i("mId: " + mId);
	}
}
