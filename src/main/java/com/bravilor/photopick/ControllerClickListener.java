package com.bravilor.photopick;

import android.view.View;

class ControllerClickListener implements View.OnClickListener {

  final CameraPhotoAdapter controller;

  ControllerClickListener(CameraPhotoAdapter controller) {
    this.controller = controller;
  }

  @Override
  public void onClick(View view) {
    // Passes camera requests to the adapter's activity.
    controller.activity.camera();
  }

}
