/*
 * One page of the image pager that loads the image from its "uri" argument into a touch image
 * view. The image view is added beneath the layout's spinner and failure notice. A loading
 * listener hides the spinner when the load ends, and on failure it also shows the notice.
 */
package com.bravilor.photopick;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * One page of an image pager: shows the image of argument "uri", a spinner while it loads and a
 * notice if it fails.
 */
public class ImagePagerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        ViewGroup root = (ViewGroup) inflater.inflate(LayoutIds.fragment_image_pager_item, container, false);
        final View loading = root.findViewById(ViewIds.circleLoading);
        final View loadFail = root.findViewById(ViewIds.imageLoadFail);
        // Inflated with root only for its layout params, then inserted at index 0 so the views
        // declared in the layout are drawn on top of it.
        ImageView image = (ImageView) inflater.inflate(LayoutIds.item_image_touch, root, false);
        root.addView(image, 0);
        // Uses the display options PhotoPickActivity holds statically instead of the loader's
        // defaults.
        ImageLoader.getInstance().displayImage(getArguments().getString("uri"), image,
                PhotoPickActivity.displayOptions, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // A successful load only hides the spinner.
                        loading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        loading.setVisibility(View.GONE);
                        // On failure the spinner is swapped for the failure notice.
                        loadFail.setVisibility(View.VISIBLE);
                    }
                });
        return root;
    }
}
