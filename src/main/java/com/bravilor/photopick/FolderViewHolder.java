/*
 * Caches a folder row's four child views, which FolderAdapter stores in the row's tag.
 */
package com.bravilor.photopick;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** 文件夹显示 */
class FolderViewHolder {
    ImageView coverImage;
    TextView nameText;
    TextView countText;
    View checkView;
}
