/*
 * Turns taps on the storage list's swipe-menu buttons into row removals on the fragment, using the
 * row position that the swipe list reports.
 */
package com.solvifen.accounting.fragment;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class StorageUtilMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final StorageUtilFragment fragment;

    StorageUtilMenuItemClickListener(StorageUtilFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Index 0 removes the row at position. Every index, including unknown ones, returns true.
        switch(index) {
            // Case 0 has no break, so after the removal it falls through to default and returns
            // the same value as every other index.
            case 0:
                this.fragment.removeGoodsItem(position);
            default:
                return true;
        }
    }
}
