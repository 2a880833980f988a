/*
 * Builds two titled swipe items for each row of the recycle list, restore and then permanent
 * delete. Each is 70 dp wide, with white size-12 text on a grey or red background.
 */
package com.solvifen.accounting.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.bravilor.core.ValidationUtil;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.solvifen.accounting.R;

class RecycleMenuCreator implements SwipeMenuCreator {
  final RecycleMngFragment fragment;

  RecycleMenuCreator(RecycleMngFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The order of the addMenuItem calls fixes the indexes RecycleMenuItemClickListener switches on:
   * restore is 0 and delete is 1. Reordering them here changes which action a tap runs.
   */
  @Override public void create(SwipeMenu menu) {
    SwipeMenuItem item = new SwipeMenuItem(fragment.context);
    item.setBackground(new ColorDrawable(Color.rgb(0xC7, 0xC7, 0xCD)));
    item.setWidth(ValidationUtil.dpToPx(70));
    item.setTitleColor(fragment.context.getResources().getColor(R.color.white));
    item.setTitle("恢复");
    item.setTitleSize(12);
    menu.addMenuItem(item);

    // The variable is pointed at a fresh item, so the second entry does not reuse the first one.
    item = new SwipeMenuItem(fragment.context);
    item.setBackground(new ColorDrawable(Color.rgb(0xFF, 0x3A, 0x30)));
    item.setWidth(ValidationUtil.dpToPx(70));
    item.setTitleColor(fragment.context.getResources().getColor(R.color.white));
    item.setTitle("彻底删除");
    item.setTitleSize(12);
    menu.addMenuItem(item);
  }
}
