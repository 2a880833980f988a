/*
 * Feeds photo-picker results back into a footer fragment by writing its photoPath field and
 * changing its camera icon.
 */
package com.solvifen.accounting.fragment;

import android.support.v4.app.Fragment;

import com.bravilor.photopick.PhotoManager;

import java.util.List;

class AccountingFooterViewPhotoManager extends PhotoManager {
    final AccountingFooterViewFragment fragment;

    AccountingFooterViewPhotoManager(AccountingFooterViewFragment fragment, Fragment host) {
        super(host);
        this.fragment = fragment;
    }

    @Override
    public void obtainSinglePhoto(String path) {
        this.fragment.photoPath = path;
        this.fragment.ivCamera.setImageResource(2130837610);
    }

    @Override
    public void viewImagesCallback(List<String> paths) {
        // A null or empty list changes nothing; otherwise the stored path is cleared and the icon
        // switches to a different drawable from the one set when a photo is picked.
        if(paths != null && paths.size() > 0) {
            this.fragment.photoPath = null;
            this.fragment.ivCamera.setImageResource(2130837609);
        }

    }
}
