package com.bravilor.qrcode.decoding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bravilor.qrcode.MipcaActivityCapture;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * Decodes whole preview frames (NV21) on its own looper and answers the activity's handler with
 * DECODE_SUCCEEDED (obj = Result, data = a thumbnail of the frame) or DECODE_FAILED.
 */
final class DecodeThread extends Thread implements Handler.Callback, ResultPointCallback {

  static final String BARCODE_BITMAP = "barcode_bitmap";

  private final MipcaActivityCapture activity;
  private final MultiFormatReader reader = new MultiFormatReader();
  private final CountDownLatch handlerReady = new CountDownLatch(1);
  private Handler handler;
  private int frameWidth;
  private int frameHeight;

  DecodeThread(MipcaActivityCapture activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
    this.activity = activity;
    Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    if (decodeFormats != null) {
      hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
    }
    if (characterSet != null) {
      hints.put(DecodeHintType.CHARACTER_SET, characterSet);
    }
    hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, this);
    reader.setHints(hints);
  }

  Handler getHandler() {
    try {
      handlerReady.await();
    } catch (InterruptedException e) {
      // The handler is set before the latch opens; nothing to wait for any more.
    }
    return handler;
  }

  @Override
  public void run() {
    Looper.prepare();
    handler = new Handler(this);
    handlerReady.countDown();
    Looper.loop();
  }

  @Override
  public boolean handleMessage(Message message) {
    if (message.what == CaptureActivityHandler.DECODE) {
      decode((byte[]) message.obj, message.arg1, message.arg2);
    } else if (message.what == CaptureActivityHandler.QUIT) {
      Looper.myLooper().quit();
    }
    return true;
  }

  private void decode(byte[] data, int width, int height) {
    frameWidth = width;
    frameHeight = height;
    PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0,
            width, height, false);
    Result result = null;
    try {
      result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
    } catch (ReaderException e) {
      // No code in this frame.
    } finally {
      reader.reset();
    }
    Handler target = activity.getHandler();
    if (result == null) {
      Message.obtain(target, CaptureActivityHandler.DECODE_FAILED).sendToTarget();
      return;
    }
    Message message = Message.obtain(target, CaptureActivityHandler.DECODE_SUCCEEDED, result);
    Bundle bundle = new Bundle();
    bundle.putParcelable(BARCODE_BITMAP, Bitmap.createBitmap(source.renderThumbnail(),
            source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888));
    message.setData(bundle);
    message.sendToTarget();
  }

  @Override
  public void foundPossibleResultPoint(ResultPoint point) {
    activity.getViewfinderView().addPossibleResultPoint(point.getX() / frameWidth,
            point.getY() / frameHeight);
  }
}
