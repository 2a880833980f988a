/*
 * Lets the Parcelable framework restore InOutTypeBO objects via the class's Parcel constructor,
 * and allocates InOutTypeBO arrays of any requested size.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

final class InOutTypeBOCreator implements Parcelable.Creator<InOutTypeBO> {
    @Override
    public InOutTypeBO createFromParcel(Parcel source) {
        return new InOutTypeBO(source);
    }

    @Override
    public InOutTypeBO[] newArray(int size) {
        return new InOutTypeBO[size];
    }
}
