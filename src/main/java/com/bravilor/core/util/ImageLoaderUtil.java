/*
 * Configures the Universal Image Loader singleton and displays images by URL with that
 * configuration. initImageLoader must run before loadImage, because the library needs a
 * configuration before it can display anything.
 */
package com.bravilor.core.util;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Sets up Universal Image Loader and shows images by URL.
 */
public class ImageLoaderUtil {
	public static void initImageLoader(Context context) {
		// These options become the default for every displayImage call that gives no options of
		// its own, so images are cached in memory and on disk.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).build();
		// The application context keeps the singleton from holding on to an activity.
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context.getApplicationContext())
				.defaultDisplayImageOptions(options).build());
	}

	public static void loadImage(String url, ImageView imageView) {
		ImageLoader.getInstance().displayImage(url, imageView);
	}
}
