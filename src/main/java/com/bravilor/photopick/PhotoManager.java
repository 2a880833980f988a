/*
 * Starts the camera, the single-photo picker or the image pager for its host, which is either an
 * activity or a support fragment. It reports the outcome through the two abstract methods. The
 * host must forward its onActivityResult here. Results that are not OK, and request codes this
 * class did not use, are ignored, so a host can forward every result. onDestroy drops the host
 * references when the host is destroyed.
 */
package com.bravilor.photopick;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.bravilor.core.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes, picks or reviews one photo for an activity or a support fragment; results come back
 * through the host's onActivityResult, which hands them to onActivityResult here.
 */
public abstract class PhotoManager {

    // Clear of the hosts' own request codes (StateCode 1-27, 1000-1003, 10000-10001, picker 20).
    private static final int REQUEST_CAMERA = 3001;
    private static final int REQUEST_GALLERY = 3002;
    private static final int REQUEST_REVIEW = 3003;

    /**
     * Exactly one of activity and fragment is set, depending on which constructor was used.
     */
    private Activity activity;
    private Fragment fragment;

    public PhotoManager(Activity activity) {
        this.activity = activity;
    }

    public PhotoManager(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Gets the local path of the taken or picked photo. */
    public abstract void obtainSinglePhoto(String filePath);

    /** Gets the paths deleted while reviewing; empty when none was. */
    public abstract void viewImagesCallback(List<String> paths);

    private Context getContext() {
        // A fragment's activity is null while the fragment is detached.
        return fragment != null ? fragment.getActivity() : activity;
    }

    private void startForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            // Starting through the fragment routes the result to the fragment's own
            // onActivityResult.
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void showSingleDialog() {
        // The item labels come from MiscIds.camera_gallery, and CameraGalleryDialogListener
        // handles the choice.
        new AlertDialog.Builder(getContext())
                .setItems(MiscIds.camera_gallery, new CameraGalleryDialogListener(this)).show();
    }

    public void camera() {
        // No output file is given, so the camera app returns its picture as a bitmap in the "data"
        // extra, which saveCameraPhoto reads.
        startForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public void gallery() {
        Intent intent = new Intent(getContext(), PhotoPickActivity.class);
        // Limits the picker to one photo; onActivityResult reads only the first entry of
        // "PICK_DATA".
        intent.putExtra("EXTRA_MAX", 1);
        startForResult(intent, REQUEST_GALLERY);
    }

    public void reviewImages(List<String> uris, int index, boolean deletable) {
        Intent intent = new Intent(getContext(), ImagePagerActivity.class);
        // Copies the list so the pager works on its own list and the caller's stays unchanged.
        intent.putStringArrayListExtra("uris", new ArrayList<>(uris));
        intent.putExtra("index", index);
        intent.putExtra("deletable", deletable);
        startForResult(intent, REQUEST_REVIEW);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            // A cancelled camera, picker or pager returns nothing to the subclass.
            return;
        }
        try {
            if (requestCode == REQUEST_CAMERA) {
                obtainSinglePhoto(saveCameraPhoto(getContext(), data));
            } else if (requestCode == REQUEST_GALLERY) {
                String uri = data.getStringArrayListExtra("PICK_DATA").get(0);
                // The picked URI goes through PhotoFileUtils.compressImage, and the path of the
                // file it returns is handed on.
                obtainSinglePhoto(PhotoFileUtils.compressImage(getContext(), uri).getPath());
            } else if (requestCode == REQUEST_REVIEW) {
                List<String> paths = new ArrayList<>();
                for (String uri : data.getStringArrayListExtra("deleted")) {
                    paths.add(ImageInfo.uriToPath(uri));
                }
                viewImagesCallback(paths);
            }
        } catch (IOException e) {
            // A failure to read or write the image is shown as a toast that says the image could
            // not be read, instead of being thrown to the host.
            ToastUtil.t("图片读取失败");
        }
    }

    public void onDestroy() {
        // Drops both host references so this object no longer keeps the activity or fragment
        // alive.
        activity = null;
        fragment = null;
    }

    /**
     * Writes the picture a camera app returns in the "data" extra to a cache file and gives its
     * path.
     */
    static String saveCameraPhoto(Context context, Intent data) throws IOException {
        Bitmap bitmap = data.getParcelableExtra("data");
        // Creates a uniquely named IMG_….jpg file in the app's cache directory.
        File file = File.createTempFile("IMG_", ".jpg", context.getCacheDir());
        FileOutputStream out = new FileOutputStream(file);
        // Compressed as JPEG at quality 90.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file.getPath();
    }
}
