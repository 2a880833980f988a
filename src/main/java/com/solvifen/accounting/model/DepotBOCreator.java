/*
 * Turns a Parcel back into a DepotBO through the class's Parcel constructor, and allocates DepotBO
 * arrays of a given size.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

final class DepotBOCreator implements Parcelable.Creator<DepotBO> {
    @Override
    public DepotBO createFromParcel(Parcel source) {
        return new DepotBO(source);
    }

    @Override
    public DepotBO[] newArray(int size) {
        return new DepotBO[size];
    }
}
