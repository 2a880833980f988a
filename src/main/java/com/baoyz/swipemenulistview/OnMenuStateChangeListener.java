/*
 * Callback told the list position whose menu opens or closes.
 */
package com.baoyz.swipemenulistview;

public interface OnMenuStateChangeListener {

    public void onMenuOpen(int position);

    public void onMenuClose(int position);
}
