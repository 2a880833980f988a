/* Stand-in for the Umeng push SDK's internal log helper (kept under its obfuscated name), which no registry serves: writes to android.util.Log. */
package com.umeng.a.a;

import android.util.Log;

public class a {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
