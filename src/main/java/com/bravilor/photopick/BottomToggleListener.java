/*
 * Clicking hides the activity's folder list if folderListLayout is VISIBLE and otherwise shows it,
 * so INVISIBLE and GONE both count as closed.
 */
package com.bravilor.photopick;

import android.view.View;

/** 界面隐藏或显示 */
class BottomToggleListener implements View.OnClickListener {

    final PhotoPickActivity activity;

    BottomToggleListener(PhotoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.folderListLayout.getVisibility() == View.VISIBLE) {
            activity.hideFolderList();
        } else {
            activity.showFolderList();
        }
    }
}
