/* Stand-in for the SwipeMenuListView library (com.baoyz), which no registry serves: the buttons a swipe reveals in one row; a click on
 * button i is reported to the listener with this view, its menu and i. */
package com.baoyz.swipemenulistview;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SwipeMenuView extends LinearLayout {
	/** The adapter position of the row showing this menu. */
	int position;

	public SwipeMenuView(final SwipeMenu menu, final OnMenuItemClickListener listener) {
		super(menu.context);
		for (int i = 0; i < menu.items.size(); i++) {
			SwipeMenuItem item = menu.items.get(i);
			LinearLayout button = new LinearLayout(getContext());
			button.setOrientation(VERTICAL);
			button.setGravity(Gravity.CENTER);
			button.setBackground(item.background);
			final int index = i;
			button.setOnClickListener(v -> listener.onItemClick(this, menu, index));
			if (item.icon != 0) {
				ImageView icon = new ImageView(getContext());
				icon.setImageResource(item.icon);
				button.addView(icon);
			}
			if (item.title != null) {
				TextView title = new TextView(getContext());
				title.setText(item.title);
				title.setTextColor(item.titleColor);
				title.setTextSize(item.titleSize);
				button.addView(title);
			}
			addView(button, new LayoutParams(item.width, LayoutParams.MATCH_PARENT));
		}
	}
}
