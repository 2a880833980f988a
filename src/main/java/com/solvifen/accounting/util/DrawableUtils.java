package com.solvifen.accounting.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class DrawableUtils {
	/** The drawable with bounds at its intrinsic size, ready for setCompoundDrawables. */
	public static Drawable genDrawable(Context context, int resId) {
		Drawable drawable = ContextCompat.getDrawable(context, resId);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		return drawable;
	}
}
