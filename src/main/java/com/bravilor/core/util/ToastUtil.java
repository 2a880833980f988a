/*
 * Shows short toasts through an application context stored by init, which must run before t.
 */
package com.bravilor.core.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts on the application context.
 */
public class ToastUtil {
	private static Context context;

	public static void init(Context context) {
		// Storing the application context avoids keeping an activity alive in this static field.
		ToastUtil.context = context.getApplicationContext();
	}

	public static void t(String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
