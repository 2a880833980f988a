package com.solvifen.accounting.activity;

import com.activeandroid.query.Select;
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
		List<MsgBO> messages = new Select().from(MsgBO.class).where("uid=?", activity.appContext.getUserId()).orderBy("date DESC").execute();
		// On a null result the old list is kept, and message 10 is still sent.
		if (messages != null) {
			activity.messages.clear();
			activity.messages.addAll(messages);
		}
		activity.handler.sendEmptyMessage(10);
	}
}
