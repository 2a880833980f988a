/*
 * Callback receiving a swipe menu view, its menu and an item index.
 */
package com.baoyz.swipemenulistview;

public interface OnMenuItemClickListener {
    void onItemClick(SwipeMenuView view, SwipeMenu menu, int index);
}
