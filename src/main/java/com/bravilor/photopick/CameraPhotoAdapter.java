/*
 * Puts a camera tile ahead of the photos in the grid: position 0 is a fixed view that opens the
 * camera on click, and each later position p is served by PhotoGridAdapter at p - 1.
 */
package com.bravilor.photopick;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import com.bravilor.core.ValidationUtil;

/** 相机相册适配器 */
public class CameraPhotoAdapter extends PhotoGridAdapter {

    public CameraPhotoAdapter(Cursor cursor, boolean autoRequery, PhotoPickActivity activity) {
        super(cursor, autoRequery, activity);
    }

    @Override
    public int getCount() {
        return super.getCount() + 1;
    }

    @Override
    public View getDropDownView(int pos, View convertView, ViewGroup parent) {
        return pos > 0 ? super.getDropDownView(pos - 1, convertView, parent)
                : getView(pos, convertView, parent);
    }

    @Override
    public Object getItem(int pos) {
        return pos > 0 ? super.getItem(pos - 1) : super.getItem(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The tile reports id -1, and position 3 reports the parent's id for row 2.
        return pos > 0 ? super.getItemId(pos - 1) : -1;
    }

    @Override
    public int getItemViewType(int pos) {
        // Two view types keep recycled photo cells away from position 0, so a convertView that
        // getView receives there is a camera tile.
        return pos == 0 ? 0 : 1;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        if (pos > 0) {
            return super.getView(pos - 1, convertView, parent);
        }
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.item_camera, parent, false);
            // The height is a third of ValidationUtil.screenWidth, so 1080 gives 360. The height
            // and listener are set only on first inflation because a recycled tile keeps both.
            convertView.getLayoutParams().height = ValidationUtil.screenWidth / 3;
            convertView
                    .setOnClickListener(new CameraClickListener(this));
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
