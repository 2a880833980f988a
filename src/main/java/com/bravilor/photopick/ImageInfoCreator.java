/*
 * Parcelable creator for ImageInfo: createFromParcel rebuilds one instance through ImageInfo's
 * Parcel constructor, and newArray allocates an empty array of the requested size for the
 * framework to fill.
 */
package com.bravilor.photopick;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageInfoCreator implements Parcelable.Creator<ImageInfo> {
  public ImageInfo createImageInfo(Parcel in) {
    return new ImageInfo(in);
  }

  public ImageInfo[] newImageInfoArray(int size) {
    return new ImageInfo[size];
  }

  @Override
  public ImageInfo createFromParcel(Parcel in) {
    return createImageInfo(in);
  }

  @Override
  public ImageInfo[] newArray(int size) {
    return newImageInfoArray(size);
  }
}
