/*
 * Rewinds the beep player once playback ends, so a later start() plays it from the beginning
 * without preparing it again.
 */
package com.bravilor.qrcode;

import android.media.MediaPlayer;

/**
 * 声音结束后重置
 */
class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
  final MipcaActivityCapture activity;

  BeepCompletionListener(MipcaActivityCapture activity) {
    this.activity = activity;
  }

  @Override
  public void onCompletion(MediaPlayer mediaPlayer) {
    mediaPlayer.seekTo(0);
  }
}
