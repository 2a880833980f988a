/*
 * Switches to a tapped folder: it selects the folder in folderAdapter, shows its label, hides the
 * list, and starts the loader keyed by the folder's position.
 */
package com.bravilor.photopick;

import android.view.View;
import android.widget.AdapterView;

/** 切换文件夹 */
class FolderItemClickListener implements AdapterView.OnItemClickListener {

    final PhotoPickActivity activity;

    FolderItemClickListener(PhotoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        activity.folderAdapter.selectFolder((int) id);
        String name = activity.folderAdapter.getSelectedName();
        activity.selectFolderText.setText(name);

        activity.hideFolderList();

        // Only a different folder destroys the old loader; a repeat tap reaches initLoader with
        // the same id, which reuses the existing loader.
        if (activity.folderIndex != pos) {
            activity.getLoaderManager().destroyLoader(activity.folderIndex);
            activity.folderIndex = pos;
        }
        activity.getLoaderManager().initLoader(activity.folderIndex, null, activity);
    }
}
