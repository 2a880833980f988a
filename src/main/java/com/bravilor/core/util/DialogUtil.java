/*
 * Helper that gives an AppCompat AlertDialog's title the theme's colorPrimary.
 */
package com.bravilor.core.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.widget.TextView;

public class DialogUtil {
	/** Colours the dialog's title with the theme's primary colour once the dialog shows. */
	public static void dialogTitleLineColor(Context context, final AlertDialog dialog) {
		TypedValue value = new TypedValue();
		// With resolveRefs true, a colour reference is followed, so value.data holds the final
		// colour value.
		context.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.colorPrimary, value, true);
		final int color = value.data;
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface d) {
				((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).setTextColor(color);
			}
		});
	}
}
