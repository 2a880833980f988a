/*
 * Opens PhotoPickDetailActivity for a tapped grid photo, passing the activity's pickData, maxPick,
 * a start index and a folder name, and waits for its result under request code 20.
 */
package com.bravilor.photopick;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {

    final PhotoPickActivity activity;

    PhotoItemClickListener(PhotoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        Intent intent = new Intent(activity, PhotoPickDetailActivity.class);
        intent.putExtra("PICK_DATA", activity.pickData);
        intent.putExtra("EXTRA_MAX", activity.maxPick);
        String foldName = "";
        if (activity.isAllPhotoMode()) {
            // All-photo mode sends pos - 1, so tapping pos 5 starts at index 4; other modes send
            // pos unchanged with the selected folder's label.
            intent.putExtra("PHOTO_BEGIN", pos - 1);
        } else {
            intent.putExtra("PHOTO_BEGIN", pos);
            foldName = activity.folderAdapter.getSelectedName();
        }
        intent.putExtra("FOLDER_NAME", foldName);
        activity.startActivityForResult(intent, 20);
    }
}
