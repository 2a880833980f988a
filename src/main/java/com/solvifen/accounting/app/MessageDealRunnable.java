/*
 * Turns a tapped push message into the app's message model and hands it to MsgHelper.msgDeal. It
 * reads the stored uid from key-value storage, stamps the current time, and takes the link from
 * the message's "linkUrl" extra.
 */
package com.solvifen.accounting.app;

import com.bravilor.core.manager.KeyValueStorage;
import com.bravilor.core.util.ConvertUtil;
import com.solvifen.accounting.MsgHelper;
import com.solvifen.accounting.model.MsgBO;

class MessageDealRunnable implements Runnable {

	final NotificationClickHandler handler;
	final com.umeng.message.entity.UMessage message;

	MessageDealRunnable(NotificationClickHandler handler, com.umeng.message.entity.UMessage message) {
		this.handler = handler;
		this.message = message;
	}

	@Override
	public void run() {
		KeyValueStorage storage = KeyValueStorage.getInstance();
		storage.init(handler.application);

		// The uid is read from storage as last saved by the session, not from the in-memory user.
		int uid = ConvertUtil.obj2Int(storage.getValue("uid"));

		MsgBO msgBo = MsgHelper.convertMsg(message.title, message.text, System.currentTimeMillis(),
				message.msg_id, uid, message.extra.get("linkUrl"));

		MsgHelper.msgDeal(handler.application, msgBo);
	}
}
