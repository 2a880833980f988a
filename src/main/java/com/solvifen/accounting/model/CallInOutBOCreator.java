/*
 * Lets the Parcelable framework recreate CallInOutBO objects from a Parcel through the class's
 * constructor, and allocates CallInOutBO arrays.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CallInOutBOCreator implements Parcelable.Creator<CallInOutBO> {
    @Override
    public CallInOutBO createFromParcel(Parcel source) {
        return new CallInOutBO(source);
    }

    @Override
    public CallInOutBO[] newArray(int size) {
        return new CallInOutBO[size];
    }
}
