/*
 * Receives feedback sync results: developer replies are ignored here, and once the user's reply is
 * sent it hides loading, shows a success toast and closes the feedback screen.
 */
package com.solvifen.accounting.activity;

import com.bravilor.core.util.ToastUtil;
import com.umeng.fb.SyncListener;
import com.solvifen.accounting.R;

import java.util.List;

class FeedbackReplyListener implements SyncListener {

	final FeedbackActivity activity;

	FeedbackReplyListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveDevReply(List<com.umeng.fb.model.Reply> list) {

	}

	@Override
	public void onSendUserReply(List<com.umeng.fb.model.Reply> list) {
		activity.dismissLoading();
		ToastUtil.t(activity.getString(R.string.et_okay));
		activity.finish();
	}
}
