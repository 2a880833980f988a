/*
 * Builds the swipe menu for each row of the package list: a single red item, 70 dp wide, showing
 * the delete icon.
 */
package com.solvifen.accounting.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.bravilor.core.ValidationUtil;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.solvifen.accounting.R;

class PackageMenuCreator implements SwipeMenuCreator {
  final PackageResoluteFragment fragment;

  PackageMenuCreator(PackageResoluteFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Only one item is added, so it sits at index 0, which PackageMenuItemClickListener maps to
   * removing the row.
   */
  @Override public void create(SwipeMenu menu) {
    SwipeMenuItem item = new SwipeMenuItem(fragment.context);
    item.setBackground(new ColorDrawable(Color.rgb(0xDB, 0x44, 0x37)));
    item.setWidth(ValidationUtil.dpToPx(70));
    item.setIcon(R.drawable.delete_item);
    menu.addMenuItem(item);
  }
}
