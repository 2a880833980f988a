package com.bravilor.qrcode;

/**
 * Layout id of the scanner screen; equals the app's R.layout value.
 */
public final class CaptureLayoutRes {

  public static final int activity_capture = 0x7f0400f0;

}
