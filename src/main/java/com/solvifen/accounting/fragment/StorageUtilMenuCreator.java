/*
 * Builds the swipe menu each time the list asks for one. It adds a single button with a fixed
 * icon, so that button always gets index 0.
 */
package com.solvifen.accounting.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.bravilor.core.ValidationUtil;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;

class StorageUtilMenuCreator implements SwipeMenuCreator {
    final StorageUtilFragment fragment;

    StorageUtilMenuCreator(StorageUtilFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem item = new SwipeMenuItem(this.fragment.context);
        // Color.rgb(219, 68, 55) gives a strong red background, opaque because rgb sets alpha to
        // 255.
        item.setBackground(new ColorDrawable(Color.rgb(219, 68, 55)));
        // The width is fixed at 70 dp, converted to pixels for the current screen.
        item.setWidth(ValidationUtil.dpToPx(70));
        item.setIcon(2130837621);
        menu.addMenuItem(item);
    }
}
