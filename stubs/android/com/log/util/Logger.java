/* Stand-in for the logging library com.log.util, which no registry serves: static logging to android.util.Log, switched by init. */
package com.log.util;

import android.util.Log;

public class Logger {
	private static final String TAG = "Logger";
	private static boolean enabled = true;

	public static void init(boolean enable) {
		enabled = enable;
	}

	public static void d(String msg) {
		if (enabled) Log.d(TAG, msg);
	}

	public static void i(String msg) {
		if (enabled) Log.i(TAG, msg);
	}
}
