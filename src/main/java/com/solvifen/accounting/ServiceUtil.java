/*
 * Reports whether any running service, as ActivityManager lists them, has exactly the given class
 * name.
 */
package com.solvifen.accounting;

import android.app.ActivityManager;
import android.content.Context;

public class ServiceUtil {
	@SuppressWarnings("deprecation")
	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE lifts the count limit so the list is not cut short.
		for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
			if (info.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}
}
