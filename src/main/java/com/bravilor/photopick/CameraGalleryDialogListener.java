/*
 * Passes a choice from the camera-or-gallery dialog to the PhotoManager: index 0 calls camera, and
 * any other value, including the negative button codes, calls gallery.
 */
package com.bravilor.photopick;

import android.content.DialogInterface;

class CameraGalleryDialogListener implements DialogInterface.OnClickListener {

    final PhotoManager manager;

    CameraGalleryDialogListener(PhotoManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            manager.camera();
        } else {
            manager.gallery();
        }
    }
}
