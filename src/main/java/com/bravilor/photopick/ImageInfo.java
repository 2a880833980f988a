package com.bravilor.photopick;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One local image, kept by file path. URIs of local images are "file://" + path.
 */
public class ImageInfo implements Parcelable {

    /**
     * Parcels are rebuilt through this creator; the Parcel constructor below reads back the single
     * string that writeToParcel writes.
     */
    public static final Parcelable.Creator<ImageInfo> CREATOR = new ImageInfoCreator();

    private final String path;

    public ImageInfo(String path) {
        this.path = path;
    }

    ImageInfo(Parcel in) {
        // Must read fields in the same order writeToParcel writes them; today that is the path
        // alone.
        path = in.readString();
    }

    public String getPath() {
        return path;
    }

    public static String pathToUri(String path) {
        return "file://" + path;
    }

    public static String uriToPath(String uri) {
        return uri.replaceFirst("^file://", "");
    }

    @Override
    public boolean equals(Object o) {
        // Two instances with the same path are equal, which matches hashCode.
        return o instanceof ImageInfo && path.equals(((ImageInfo) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }
}
