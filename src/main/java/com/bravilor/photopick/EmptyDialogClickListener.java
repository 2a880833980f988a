/*
 * Dialog button handler whose click does nothing; it only stores the ImagePagerActivity passed to
 * its constructor.
 */
package com.bravilor.photopick;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {

  final ImagePagerActivity activity;

  EmptyDialogClickListener(ImagePagerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
  }

}
