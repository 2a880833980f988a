package com.bravilor.photopick;

import android.view.View;

class CameraClickListener implements View.OnClickListener {

  final CameraPhotoAdapter adapter;

  CameraClickListener(CameraPhotoAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view) {
    // Passes camera requests to the adapter's activity.
    adapter.activity.camera();
  }

}
