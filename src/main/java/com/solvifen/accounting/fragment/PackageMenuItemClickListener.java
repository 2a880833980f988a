/*
 * Routes taps on a package row's swipe menu to the fragment; only index 0 has an action.
 */
package com.solvifen.accounting.fragment;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class PackageMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
  final PackageResoluteFragment fragment;

  PackageMenuItemClickListener(PackageResoluteFragment fragment) {
    this.fragment = fragment;
  }

  @Override public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
    switch (index) {
      // Any other index is ignored, and position is the tapped row, handed to removeToItem
      // unchanged.
      case 0:
        // delete
        fragment.removeToItem(position);
        break;
    }
    return true;
  }
}
