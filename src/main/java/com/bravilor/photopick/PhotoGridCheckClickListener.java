/*
 * Click listener that passes the clicked view to clickPhotoItem on the activity held by its
 * PhotoGridAdapter.
 */
package com.bravilor.photopick;

import android.view.View;

class PhotoGridCheckClickListener implements View.OnClickListener {

  final PhotoGridAdapter adapter;

  PhotoGridCheckClickListener(PhotoGridAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view) {
    // Passes the clicked CheckBox to the activity.
    adapter.activity.clickPhotoItem(view);
  }

}
