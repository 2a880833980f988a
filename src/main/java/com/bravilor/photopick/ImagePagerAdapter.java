/*
 * Supplies one ImagePagerFragment per image to a ViewPager, asking the owning
 * PhotoPickDetailActivity for the image count and for each path, which is turned into a URI string
 * and handed to the fragment as its "uri" argument.
 */
package com.bravilor.photopick;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class ImagePagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

  final PhotoPickDetailActivity activity;

  ImagePagerAdapter(PhotoPickDetailActivity activity, FragmentManager fm) {
    super(fm);
    this.activity = activity;
  }

  @Override
  public int getCount() {
    return activity.getImageCount();
  }

  @Override
  public Fragment getItem(int position) {
    // A fresh fragment is built for each position because FragmentStatePagerAdapter may destroy
    // off-screen pages and call getItem again, so all page state travels in the arguments bundle.
    Fragment fragment = new ImagePagerFragment();
    Bundle args = new Bundle();

    String path = activity.getImagePath(position);
    String uri = ImageInfo.pathToUri(path);
    args.putString("uri", uri);

    fragment.setArguments(args);
    return fragment;
  }

}
