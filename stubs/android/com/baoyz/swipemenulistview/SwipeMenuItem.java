/* Stand-in for the SwipeMenuListView library (com.baoyz), which no registry serves: one button of a row's swipe menu. */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {
	Drawable background;
	int width, icon, titleColor, titleSize;
	String title;

	public SwipeMenuItem(Context context) {}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	/** In pixels. */
	public void setWidth(int width) {
		this.width = width;
	}

	public void setIcon(int resId) {
		icon = resId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleColor(int color) {
		titleColor = color;
	}

	/** In sp. */
	public void setTitleSize(int size) {
		titleSize = size;
	}
}
