/*
 * Adds a comment to MngBO and appends it to the parcel after the parent's data, in the same order
 * on read and write.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DepotBO extends MngBO {

    private String comment;

    public DepotBO() {
    }

    protected DepotBO(Parcel in) {
        super(in);
        comment = in.readString();
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent data must be written before comment to match the parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.comment);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DepotBO> CREATOR = new DepotBOCreator();
}
