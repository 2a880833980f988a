package com.bravilor.qrcode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.bravilor.qrcode.ColorResources;
import com.bravilor.qrcode.camera.CameraManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawn over the camera preview: darkens all but the framing square, outlines it and marks the
 * points the decoder found in the last frames.
 */
public final class ViewfinderView extends View {

  private static final long REDRAW_DELAY_MS = 100L;

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final int maskColor;
  private final int frameColor;
  private final int pointColor;
  private final float density;
  // Points as fractions of the preview frame, written by the decode thread.
  private List<float[]> points = new ArrayList<>();

  public ViewfinderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    maskColor = getResources().getColor(ColorResources.viewfinder_mask);
    frameColor = getResources().getColor(ColorResources.result_view);
    pointColor = getResources().getColor(ColorResources.possible_result_points);
    density = getResources().getDisplayMetrics().density;
  }

  @Override
  public void onDraw(Canvas canvas) {
    Rect frame = CameraManager.get().getFramingRect();
    int width = getWidth();
    int height = getHeight();

    paint.setStyle(Paint.Style.FILL);
    paint.setColor(maskColor);
    canvas.drawRect(0, 0, width, frame.top, paint);
    canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
    canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
    canvas.drawRect(0, frame.bottom, width, height, paint);

    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(2 * density);
    paint.setColor(frameColor);
    canvas.drawRect(frame, paint);

    List<float[]> found;
    synchronized (this) {
      found = points;
      points = new ArrayList<>();
    }
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(pointColor);
    // A portrait screen shows the landscape frame turned a quarter clockwise.
    boolean turned = height > width;
    for (float[] p : found) {
      float x = turned ? (1 - p[1]) * width : p[0] * width;
      float y = turned ? p[0] * height : p[1] * height;
      canvas.drawCircle(x, y, 3 * density, paint);
    }
    postInvalidateDelayed(REDRAW_DELAY_MS);
  }

  public void drawViewfinder() {
    invalidate();
  }

  /**
   * Called from the decode thread with a point's place as fractions of the frame's width and
   * height.
   */
  public synchronized void addPossibleResultPoint(float x, float y) {
    points.add(new float[]{x, y});
  }
}
