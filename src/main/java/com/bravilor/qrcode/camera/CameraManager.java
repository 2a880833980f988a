package com.bravilor.qrcode.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Owns the back camera for the scanner: opens it on a preview surface and hands single preview
 * frames and auto-focus results to the handlers that ask for them.
 */
@SuppressWarnings("deprecation")
public final class CameraManager implements Camera.PreviewCallback, Camera.AutoFocusCallback {

  private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;

  private static CameraManager cameraManager;

  private final Context context;
  private Camera camera;
  private Rect framingRect;
  private boolean previewing;
  private boolean useAutoFocus;
  private Handler previewHandler;
  private int previewMessage;
  private Handler autoFocusHandler;
  private int autoFocusMessage;

  private CameraManager(Context context) {
    this.context = context;
  }

  public static void init(Context context) {
    if (cameraManager == null) {
      cameraManager = new CameraManager(context);
    }
  }

  public static CameraManager get() {
    return cameraManager;
  }

  public void openDriver(SurfaceHolder holder) throws IOException {
    if (camera == null) {
      camera = Camera.open();
      if (camera == null) {
        throw new IOException("No back-facing camera");
      }
      camera.setPreviewDisplay(holder);
      if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
        camera.setDisplayOrientation(90);
      }
      useAutoFocus = Camera.Parameters.FOCUS_MODE_AUTO.equals(camera.getParameters().getFocusMode());
    }
  }

  public void closeDriver() {
    if (camera != null) {
      camera.release();
      camera = null;
    }
  }

  public void startPreview() {
    if (camera != null && !previewing) {
      camera.startPreview();
      previewing = true;
    }
  }

  public void stopPreview() {
    if (camera != null && previewing) {
      camera.setOneShotPreviewCallback(null);
      camera.stopPreview();
      previewHandler = null;
      autoFocusHandler = null;
      previewing = false;
    }
  }

  /**
   * The next preview frame goes to the handler as message (what, width, height, NV21 bytes).
   */
  public void requestPreviewFrame(Handler handler, int message) {
    if (camera != null && previewing) {
      previewHandler = handler;
      previewMessage = message;
      camera.setOneShotPreviewCallback(this);
    }
  }

  /**
   * Focuses once; the handler gets the message (obj = success) a moment after focusing ends.
   */
  public void requestAutoFocus(Handler handler, int message) {
    if (camera != null && previewing && useAutoFocus) {
      autoFocusHandler = handler;
      autoFocusMessage = message;
      camera.autoFocus(this);
    }
  }

  @Override
  public void onPreviewFrame(byte[] data, Camera camera) {
    if (previewHandler != null) {
      Camera.Size size = camera.getParameters().getPreviewSize();
      previewHandler.obtainMessage(previewMessage, size.width, size.height, data).sendToTarget();
      previewHandler = null;
    }
  }

  @Override
  public void onAutoFocus(boolean success, Camera camera) {
    if (autoFocusHandler != null) {
      autoFocusHandler.sendMessageDelayed(autoFocusHandler.obtainMessage(autoFocusMessage, success),
              AUTO_FOCUS_INTERVAL_MS);
      autoFocusHandler = null;
    }
  }

  /**
   * The square the user aims the code into, centred on the screen, in screen pixels.
   */
  public Rect getFramingRect() {
    if (framingRect == null) {
      DisplayMetrics metrics = context.getResources().getDisplayMetrics();
      int side = Math.min(metrics.widthPixels, metrics.heightPixels) * 5 / 8;
      int left = (metrics.widthPixels - side) / 2;
      int top = (metrics.heightPixels - side) / 2;
      framingRect = new Rect(left, top, left + side, top + side);
    }
    return framingRect;
  }
}
