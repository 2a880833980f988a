package com.bravilor.qrcode;

/**
 * Sound played after a decode; equals the app's R.raw value.
 */
public final class CaptureRawRes {

  public static final int beep = 0x7f110000;

}
