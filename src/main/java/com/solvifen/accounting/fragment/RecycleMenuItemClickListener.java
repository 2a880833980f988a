/*
 * Maps a tap on a recycle-list swipe item to the fragment: index 0 restores the row through
 * recycleItem, index 1 deletes it through deleteItem, and any other index does nothing.
 */
package com.solvifen.accounting.fragment;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class RecycleMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
  final RecycleMngFragment fragment;

  RecycleMenuItemClickListener(RecycleMngFragment fragment) {
    this.fragment = fragment;
  }

  @Override public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
    switch (index) {
      case 0:
        // restore
        fragment.recycleItem(position);
        break;
      case 1:
        // delete
        fragment.deleteItem(position);
        break;
    }
    return true;
  }
}
