/*
 * Rebuilds MsgBO objects from a Parcel through the MsgBO constructor, and allocates MsgBO arrays
 * of a given size.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MsgBOCreator implements Parcelable.Creator<MsgBO> {
    @Override
    public MsgBO createFromParcel(Parcel source) {
        return new MsgBO(source);
    }

    @Override
    public MsgBO[] newArray(int size) {
        return new MsgBO[size];
    }
}
