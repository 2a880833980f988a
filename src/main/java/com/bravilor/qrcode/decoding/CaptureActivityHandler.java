package com.bravilor.qrcode.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.bravilor.qrcode.MipcaActivityCapture;
import com.bravilor.qrcode.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Vector;

/**
 * Runs the scan on the main thread: asks the camera for frames and focus, hands frames to the
 * decode thread and gives the first decoded result to the activity.
 */
public final class CaptureActivityHandler extends Handler {

  // Message ids between the camera, the decode thread and this handler.
  static final int DECODE = 1;
  static final int DECODE_SUCCEEDED = 2;
  static final int DECODE_FAILED = 3;
  static final int AUTO_FOCUS = 4;
  static final int QUIT = 5;

  private final MipcaActivityCapture activity;
  private final DecodeThread decodeThread;
  private boolean scanning;

  /**
   * Null formats decode every format; a null character set lets zxing guess.
   */
  public CaptureActivityHandler(MipcaActivityCapture activity, Vector<BarcodeFormat> decodeFormats,
          String characterSet) {
    this.activity = activity;
    decodeThread = new DecodeThread(activity, decodeFormats, characterSet);
    decodeThread.start();
    scanning = true;
    CameraManager.get().startPreview();
    CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
    CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
    activity.drawViewfinder();
  }

  @Override
  public void handleMessage(Message message) {
    switch (message.what) {
      case AUTO_FOCUS:
        if (scanning) {
          CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
        }
        break;
      case DECODE_SUCCEEDED:
        scanning = false;
        Bitmap barcode = message.getData().getParcelable(DecodeThread.BARCODE_BITMAP);
        activity.handleDecode((Result) message.obj, barcode);
        break;
      case DECODE_FAILED:
        if (scanning) {
          CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
        }
        break;
    }
  }

  /**
   * Stops the preview and waits for the decode thread to end; no result is delivered after.
   */
  public void quitSynchronously() {
    scanning = false;
    CameraManager.get().stopPreview();
    Message.obtain(decodeThread.getHandler(), QUIT).sendToTarget();
    try {
      decodeThread.join();
    } catch (InterruptedException e) {
      // Continue with the cleanup.
    }
    removeMessages(DECODE_SUCCEEDED);
    removeMessages(DECODE_FAILED);
  }
}
