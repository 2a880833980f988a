/*
 * Writes photo-picker results into the storage fragment. A single pick stores imagePath and sets
 * the camera icon; a non-empty image-view callback clears the path and restores another icon.
 */
package com.solvifen.accounting.fragment;

import android.support.v4.app.Fragment;

import com.bravilor.photopick.PhotoManager;

import java.util.List;

class StorageUtilPhotoManager extends PhotoManager {
    final StorageUtilFragment fragment;

    StorageUtilPhotoManager(StorageUtilFragment fragment, Fragment host) {
        super(host);
        this.fragment = fragment;
    }

    @Override
    public void obtainSinglePhoto(String path) {
        this.fragment.imagePath = path;
        this.fragment.ivCamera.setImageResource(2130837610);
    }

    @Override
    public void viewImagesCallback(List<String> paths) {
        // A null or empty list leaves both imagePath and the icon unchanged.
        if(paths != null && paths.size() > 0) {
            this.fragment.imagePath = null;
            this.fragment.ivCamera.setImageResource(2130837609);
        }

    }
}
