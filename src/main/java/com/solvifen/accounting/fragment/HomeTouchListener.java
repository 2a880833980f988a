package com.solvifen.accounting.fragment;

import android.view.MotionEvent;
import android.view.View;

class HomeTouchListener implements View.OnTouchListener {
  final HomeFragment fragment;

  HomeTouchListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Every touch event disables pull-to-refresh, and ACTION_UP or ACTION_CANCEL enables it again.
   */
  @Override public boolean onTouch(View view, MotionEvent event) {
    // Pull-to-refresh stays disabled while the touch is in progress
    fragment.swipeRefreshLayout.setEnabled(false);
    switch (event.getAction()) {
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        fragment.swipeRefreshLayout.setEnabled(true);
        break;
    }
    // Returning false leaves the event to the view's own handling.
    return false;
  }
}
