/*
 * Handles custom actions from tapped push notifications: after the default handling it posts a
 * MessageDealRunnable to a Handler on the current thread's looper, deferring message processing to
 * that queue.
 */
package com.solvifen.accounting.app;

import android.content.Context;
import android.os.Handler;

import com.umeng.message.UmengNotificationClickHandler;

class NotificationClickHandler extends UmengNotificationClickHandler {

	final ClientApplication application;

	NotificationClickHandler(ClientApplication application) {
		this.application = application;
	}

	@Override
	public void dealWithCustomAction(Context context, com.umeng.message.entity.UMessage msg) {
		super.dealWithCustomAction(context, msg);

		new Handler().post(new MessageDealRunnable(this, msg));
	}
}
