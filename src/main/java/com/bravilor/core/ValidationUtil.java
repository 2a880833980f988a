/*
 * Static helpers for screen size, app version, dp-to-px conversion, phone and password checks,
 * EditText setup, the soft keyboard and whether a task of this app is running. init fills
 * screenWidth and versionName, so both keep their defaults, 0 and null, until it has run. The
 * other methods keep no state of their own.
 */
package com.bravilor.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Screen, version and input helpers. init runs first, from the Application.
 */
public class ValidationUtil {
	/** Screen width in px, measured by init. */
	public static int screenWidth;
	private static String versionName;

	public static void init(Context context) {
		// Width as measured at the moment init runs, in the orientation of that moment; nothing
		// here updates it later.
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		try {
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// A missing package record gives an empty string instead of leaving the field null.
			versionName = "";
		}
	}

	public static String getVersionName() {
		return versionName;
	}

	public static int dpToPx(int dp) {
		// Uses the system display density, not a context's, and adds 0.5 before truncating to
		// round: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}

	/** Mainland mobile number: 11 digits starting with 1. */
	public static boolean isPhone(String phone) {
		// matches tests the whole string, so "12345678901" passes while a 12-digit string, spaces
		// or a leading + fail.
		return phone != null && phone.matches("1\\d{10}");
	}

	/** 6 to 16 characters without spaces. */
	public static boolean isValidPwd(String pwd) {
		// \S excludes every whitespace character, tabs included; length counts chars, so 16
		// letters pass and 17 fail.
		return pwd != null && pwd.matches("\\S{6,16}");
	}

	public static boolean isETEmpty(EditText editText) {
		// Trims first, so text made only of spaces counts as empty.
		return TextUtils.isEmpty(editText.getText().toString().trim());
	}

	public static void setETPwdMethod(EditText editText) {
		editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
	}

	public static void popSoftKeyboard(Activity activity, View view, boolean show) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (show) {
			// Focus is requested first because showSoftInput works on the view that has focus.
			view.requestFocus();
			imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		} else {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/** True while a task of this app holds activities. */
	@SuppressWarnings("deprecation")
	public static boolean isAppAlive(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Scans at most 100 running tasks and matches on the package of each task's base activity.
		for (ActivityManager.RunningTaskInfo task : am.getRunningTasks(100)) {
			if (task.numActivities > 0 && context.getPackageName().equals(task.baseActivity.getPackageName())) {
				return true;
			}
		}
		return false;
	}
}
