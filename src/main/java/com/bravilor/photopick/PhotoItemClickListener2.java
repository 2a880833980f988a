package com.bravilor.photopick;

import android.view.View;

class PhotoItemClickListener2 implements View.OnClickListener {

  final PhotoGridAdapter adapter;

  PhotoItemClickListener2(PhotoGridAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view) {
    // Passes the clicked CheckBox to the activity.
    adapter.activity.clickPhotoItem(view);
  }

}
