/*
 * Holds an advert's id, text, image URL and link URL and moves them across Android components as a
 * Parcelable. The parcel constructor and writeToParcel share one field order.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvertBO implements Parcelable {
    /**
     * Android finds this field by name to recreate AdvertBO objects from a Parcel.
     */
    public static final Creator<AdvertBO> CREATOR = new AdvertBOCreator();

    private int id;
    private String text;
    private String imageUrl;
    private String linkUrl;

    /**
     * Reads id, text, imageUrl and linkUrl in the order writeToParcel writes them. A mismatch
     * would shift every later value.
     */
    protected AdvertBO(Parcel in) {
        id = in.readInt();
        text = in.readString();
        imageUrl = in.readString();
        linkUrl = in.readString();
    }

    public AdvertBO() {

    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getText() {
        return text;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.text);
        dest.writeString(this.imageUrl);
        dest.writeString(this.linkUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
