/*
 * Closes the scan screen on tap without setting a result, so the caller gets RESULT_CANCELED
 * unless one was set earlier.
 */
package com.bravilor.qrcode;

import android.view.View;

/**
 * 返回按钮事件
 */
class BackClickListener implements View.OnClickListener {

  final MipcaActivityCapture activity;

  BackClickListener(MipcaActivityCapture activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }

}
