/*
 * Writes a debug log line for each open, close and drag event of the main screen's sliding layout,
 * without changing any state or logging the drag offset.
 */
package com.solvifen.accounting.activity;

import com.bravilor.slidingmenu.DragListener;

class MainDragListener implements DragListener {
  final MainActivity activity;

  MainDragListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void onOpen() {
    com.log.util.Logger.d("DragLayout onOpen");
  }

  @Override public void onClose() {
    com.log.util.Logger.d("DragLayout onClose");
  }

  @Override public void onDrag(float offset) {
    com.log.util.Logger.d("DragLayout onDrag");
  }
}
