package com.solvifen.accounting.activity;

import com.activeandroid.query.Select;
import com.bravilor.core.WeakHandler;
import com.solvifen.accounting.model.MsgBO;

import java.util.List;

class MsgLoadRunnable implements Runnable {

	final MsgActivity activity;

	MsgLoadRunnable(MsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Only rows whose uid matches the current user are loaded, newest first.
		List<MsgBO> messages = new Select().from(MsgBO.class).where("uid=?", activity.session.getUserId()).orderBy("date DESC").execute();
		// The rows go to the main thread with message 10, which fills the list. No message is sent
		// once the screen is destroyed.
		WeakHandler handler = activity.handler;
		if (handler != null) {
			handler.obtainMessage(10, messages).sendToTarget();
		}
	}
}
