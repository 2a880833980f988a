/* Stand-in for the SwipeMenuListView library (com.baoyz), which no registry serves: the buttons of one row's swipe menu, filled by a SwipeMenuCreator. */
package com.baoyz.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
	final Context context;
	final List<SwipeMenuItem> items = new ArrayList<>();

	public SwipeMenu(Context context) {
		this.context = context;
	}

	public void addMenuItem(SwipeMenuItem item) {
		items.add(item);
	}
}
