/*
 * Adds an int type to the shared MngBO record and parcels it after the parent's fields.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CallInOutBO extends MngBO {

    public static final Parcelable.Creator<CallInOutBO> CREATOR = new CallInOutBOCreator();
    private int type;

    public CallInOutBO() {
    }

    /**
     * Parent fields come first in the parcel, so super(in) must run before type is read.
     */
    protected CallInOutBO(Parcel in) {
        super(in);
        type = in.readInt();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
