/* Stand-in for the Umeng push SDK, which no registry serves: no network and no device token; keeps the
 * click handler and hands it a clicked notification's message as the SDK does. */
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

public class PushAgent {
	private static final PushAgent instance = new PushAgent();
	private UmengNotificationClickHandler clickHandler;

	public static PushAgent getInstance(Context context) {
		return instance;
	}

	public void setDebugMode(boolean debugMode) {}

	public void setPushCheck(boolean pushCheck) {}

	public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
		clickHandler = handler;
	}

	public void onAppStart() {}

	/** Without a push service no device token comes, so the callback is never called. */
	public void enable(IUmengRegisterCallback callback) {}

	/** Aliases are registered on the push server, which is not reachable: always false. */
	public boolean addAlias(String alias, String type) {
		return false;
	}

	/** What the SDK does when the user taps a notification: the click handler gets the message on the main thread. */
	public void handleNotificationClick(final Context context, final UMessage msg) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				clickHandler.dealWithCustomAction(context, msg);
			}
		});
	}
}
