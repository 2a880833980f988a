/*
 * Runs a barcode scan screen. The camera opens onto a SurfaceView once both onResume and
 * surfaceCreated have happened, in either order, with hasSurface recording whether the surface
 * exists. A CaptureActivityHandler is built once the camera opens. handleDecode returns the text
 * and captured bitmap to the caller through setResult and finishes. onPause stops the handler and
 * closes the camera driver. A beep prepared once and rewound after each play, plus a 200 ms
 * vibration, marks each decode.
 */
package com.bravilor.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.Toast;

import com.bravilor.qrcode.camera.CameraManager;
import com.bravilor.qrcode.decoding.CaptureActivityHandler;
import com.bravilor.qrcode.decoding.InactivityTimer;
import com.bravilor.qrcode.view.ViewfinderView;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.Vector;

/**
 * 捕获页面
 */
@SuppressWarnings("deprecation")
public class MipcaActivityCapture extends Activity implements SurfaceHolder.Callback {

  /**
   * Created after the camera opens and set to null on pause, so getHandler returns null while the
   * camera is closed.
   */
  private CaptureActivityHandler captureHandler;
  private ViewfinderView viewfinderView;
  /**
   * True between surfaceCreated and surfaceDestroyed; it lets onResume open the camera directly
   * when the surface survived a pause.
   */
  private boolean hasSurface;
  /**
   * Both are passed to the handler when initCamera builds it.
   */
  private Vector<com.google.zxing.BarcodeFormat> decodeFormats;
  private String characterSet;
  private InactivityTimer inactivityTimer;
  private MediaPlayer mediaPlayer;
  /**
   * playBeep is recomputed from the ringer mode on each resume, and vibrate is set true on each
   * resume.
   */
  private boolean playBeep;
  private boolean vibrate;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(CaptureLayoutRes.activity_capture);

    // CameraManager is set up through its static init here and later reached through its static
    // get(), so init runs before onResume or surfaceCreated can open the camera.
    CameraManager.init(getApplication());
    viewfinderView = (ViewfinderView) findViewById(CaptureIdRes.viewfinder_view);

    ImageView backButton = (ImageView) findViewById(CaptureIdRes.button_back);
    backButton.setOnClickListener(new BackClickListener(this));

    hasSurface = false;
    inactivityTimer = new InactivityTimer(this);
  }

  @Override
  protected void onDestroy() {
    inactivityTimer.shutdown();
    // The beep player is prepared once on resume and kept until here.
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // The handler is set to null because initCamera only builds one when none exists, so the next
    // resume creates a new one.
    if (captureHandler != null) {
      captureHandler.quitSynchronously();
      captureHandler = null;
    }
    // The camera is closed on every pause and reopened from onResume or surfaceCreated.
    CameraManager.get().closeDriver();
  }

  @Override
  protected void onResume() {
    super.onResume();
    SurfaceView surfaceView = (SurfaceView) findViewById(CaptureIdRes.preview_view);
    SurfaceHolder surfaceHolder = surfaceView.getHolder();
    if (hasSurface) {
      // The activity was paused but not stopped, so the surface still exists. Therefore
      // surfaceCreated() won't be called, so init the camera here.
      initCamera(surfaceHolder);
    } else {
      // Install the callback and wait for surfaceCreated() to init the camera.
      surfaceHolder.addCallback(this);
      // This surface type is deprecated, and the class-level @SuppressWarnings("deprecation")
      // silences the warning.
      surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }
    decodeFormats = null;
    characterSet = null;

    playBeep = true;
    AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
    // Only normal ringer mode allows the beep; silent and vibrate modes turn it off until the next
    // resume.
    if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
      playBeep = false;
    }
    // Prepares the player here so the beep is ready at decode time; nothing happens when the beep
    // is off or a player already exists.
    playBeepSound();
    vibrate = true;
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    // A repeated callback for the same surface does not open the camera twice.
    if (!hasSurface) {
      hasSurface = true;
      initCamera(holder);
    }
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    // Only the flag is cleared here; the camera itself is closed in onPause.
    hasSurface = false;
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }

  /**
   * A valid barcode has been found, so give an indication of success and show the results.
   *
   * @param result The contents of the barcode.
   * @param bitmap A bitmap of the captured image.
   */
  public void handleDecode(Result result, Bitmap bitmap) {
    inactivityTimer.onActivity();
    playBeepAndVibrate();
    String resultString = result.getText();
    // Empty text shows a toast and finishes without setResult, so the caller sees RESULT_CANCELED.
    if (resultString.equals("")) {
      Toast.makeText(MipcaActivityCapture.this, "Scan failed!",
              Toast.LENGTH_SHORT).show();
    } else {
      Intent resultIntent = new Intent();
      Bundle bundle = new Bundle();
      // The caller reads the text under "result" and the bitmap under "bitmap" from the returned
      // Intent's extras.
      bundle.putString("result", resultString);
      bundle.putParcelable("bitmap", bitmap);
      resultIntent.putExtras(bundle);
      this.setResult(RESULT_OK, resultIntent);
    }
    // The screen finishes after every decode, whether or not a result was set, so each launch
    // yields one outcome.
    finish();
  }

  private void initCamera(SurfaceHolder surfaceHolder) {
    // An IOException or RuntimeException while opening returns quietly with no handler built, so
    // getHandler stays null.
    try {
      CameraManager.get().openDriver(surfaceHolder);
    } catch (IOException ioe) {
      return;
    } catch (RuntimeException e) {
      return;
    }
    // A handler is built only if none exists; onPause clears it so each resume gets a fresh one.
    if (captureHandler == null) {
      captureHandler = new CaptureActivityHandler(this, decodeFormats,
              characterSet);
    }
  }

  public void drawViewfinder() {
    viewfinderView.drawViewfinder();

  }

  /**
   * Returns null whenever the camera is closed or failed to open, so callers must check for null.
   */
  public Handler getHandler() {
    return captureHandler;
  }

  private void playBeepSound() {
    // The player is prepared once and reused on later resumes until onDestroy releases it; after
    // an IOException the reference is cleared and no beep plays.
    if (playBeep && mediaPlayer == null) {
      // Hardware volume keys then adjust the music stream, the same stream the beep uses.
      setVolumeControlStream(AudioManager.STREAM_MUSIC);
      mediaPlayer = new MediaPlayer();
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      mediaPlayer.setOnCompletionListener(beepListener);

      AssetFileDescriptor file = getResources().openRawResourceFd(CaptureRawRes.beep);
      try {
        mediaPlayer.setDataSource(file.getFileDescriptor(),
                file.getStartOffset(), file.getLength());
        // MediaPlayer allows closing the descriptor as soon as setDataSource returns.
        file.close();
        // Plays both channels at 0.1 of the stream volume.
        mediaPlayer.setVolume(0.1f, 0.1f);
        mediaPlayer.prepare();
      } catch (IOException e) {
        mediaPlayer = null;
      }
    }
  }

  private void playBeepAndVibrate() {
    // mediaPlayer is null here if preparing failed or the beep was off when the screen resumed.
    if (playBeep && mediaPlayer != null) {
      mediaPlayer.start();
    }
    if (vibrate) {
      Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
      // Vibrates for 200 ms; this call requires the VIBRATE permission.
      vibrator.vibrate(200L);
    }
  }

  public ViewfinderView getViewfinderView() {
    return viewfinderView;
  }

  /**
   * As a field initializer, this listener exists before playBeepSound registers it on the player.
   */
  private final MediaPlayer.OnCompletionListener beepListener = new BeepCompletionListener(this);

}
