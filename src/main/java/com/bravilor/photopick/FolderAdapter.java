/*
 * Backs a list of photo folders, drawing each row's cover, label and photo count, plus a check
 * mark on the folder whose label was last passed in through selectFolder. Rows are recycled with a
 * FolderViewHolder kept in the row tag, and getItemId returns the position, which
 * FolderItemClickListener feeds back into selectFolder.
 */
package com.bravilor.photopick;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class FolderAdapter extends BaseAdapter {

    private ArrayList<PhotoFolder> folders = new ArrayList<>();
    /**
     * Selection is kept by label, not by index, so every row whose label equals it shows the
     * check, including two folders that share a label.
     */
    private String selectedName = "";

    public FolderAdapter(ArrayList<PhotoFolder> folders) {
        this.folders = folders;
    }

    public String getSelectedName() {
        return selectedName;
    }

    public void selectFolder(int pos) {
        // A pos at or past the end is ignored; a negative pos is not checked and makes
        // ArrayList.get throw.
        if (pos < getCount()) {
            selectedName = folders.get(pos).getLabel();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Object getItem(int pos) {
        return folders.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        FolderViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.layout_photopick_folder,
                    parent, false);

            viewHolder = new FolderViewHolder();
            viewHolder.coverImage = (ImageView) convertView.findViewById(ViewIds.foldIcon);
            viewHolder.nameText = (TextView) convertView.findViewById(ViewIds.foldName);
            viewHolder.countText = (TextView) convertView.findViewById(ViewIds.photoCount);
            viewHolder.checkView = convertView.findViewById(ViewIds.check);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FolderViewHolder) convertView.getTag();
        }

        PhotoFolder folder = folders.get(pos);
        String imgPath = folder.getCoverPath();
        // For folders, getPhotoCount holds the photo count shown on the row.
        int photoCount = folder.getPhotoCount();
        viewHolder.nameText.setText(folder.getLabel());
        // With photoCount 12 the row reads 12张, and the format uses the default locale.
        viewHolder.countText.setText(String.format("%d张", photoCount));
        ImageLoader.getInstance().displayImage(ImageInfo.pathToUri(imgPath), viewHolder.coverImage, PhotoPickActivity.displayOptions);
        // Both branches set visibility because a recycled row would otherwise keep the previous
        // folder's check; INVISIBLE keeps the space.
        if (folder.getLabel().equals(selectedName)) {
            viewHolder.checkView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
}
