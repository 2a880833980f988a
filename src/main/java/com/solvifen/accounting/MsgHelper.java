/*
 * Builds push message objects and acts on them: convertMsg copies the given fields into a new
 * MsgBO, msgDeal opens screens for one, and saveMsg persists it off the calling thread.
 */
package com.solvifen.accounting;

import android.content.Context;
import android.content.Intent;

import com.bravilor.core.ValidationUtil;
import com.solvifen.accounting.activity.MainActivity;
import com.solvifen.accounting.activity.WebViewActivity;
import com.solvifen.accounting.model.MsgBO;

public class MsgHelper {
	public static MsgBO convertMsg(String title, String text, long date, String mid, int uid, String linkUrl) {
		MsgBO msg = new MsgBO();
		msg.setText(text);
		msg.setTitle(title);
		msg.setDate(date);
		msg.setMid(mid);
		msg.setUid(uid);
		msg.setLinkUrl(linkUrl);
		return msg;
	}

	/**
	 * If the app is alive, the main screen and the message web view start together as one back
	 * stack, so leaving the message returns to the main screen; otherwise the app's launcher entry
	 * opens with the message attached.
	 */
	public static void msgDeal(Context context, MsgBO msg) {
		if (ValidationUtil.isAppAlive(context)) {
			Intent mainIntent = new Intent(context, MainActivity.class);
			mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Intent messageIntent = new Intent(context, WebViewActivity.class);
			messageIntent.putExtra("msg", msg);
			messageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivities(new Intent[] { mainIntent, messageIntent });
		} else {
			// The launch intent carries the message under the same "msg" key as the web view
			// intent.
			Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			intent.putExtra("msg", msg);
			context.startActivity(intent);
		}
	}

	/**
	 * Returns at once; every call starts a new thread that saves the message.
	 */
	public static void saveMsg(MsgBO msg) {
		new MsgSaveThread(msg).start();
	}
}
