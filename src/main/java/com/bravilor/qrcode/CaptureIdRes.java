package com.bravilor.qrcode;

/**
 * View ids of the scanner layout; each equals the app's R.id value.
 */
public final class CaptureIdRes {

  public static final int preview_view = 0x7f0f0200;

  public static final int viewfinder_view = 0x7f0f0201;

  public static final int button_back = 0x7f0f0202;

}
