/* Stand-in for the Umeng update SDK, which no registry serves (its service is closed): there is never an update. */
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
	private static UmengUpdateListener listener;

	public static void setUpdateOnlyWifi(boolean onlyWifi) {}

	public static void setUpdateAutoPopup(boolean autoPopup) {}

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	/** The silent check finds nothing to tell. */
	public static void update(Context context) {}

	/** Answers "no update" (status 1) on the main thread. */
	public static void forceUpdate(Context context) {
		final UmengUpdateListener updateListener = listener;
		if (updateListener != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					updateListener.onUpdateReturned(1, null);
				}
			});
		}
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {}
}
