/*
 * Turns a Parcel back into an AdvertBO by passing it to the class's Parcel constructor, and
 * allocates AdvertBO arrays.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AdvertBOCreator implements Parcelable.Creator<AdvertBO> {
    @Override
    public AdvertBO createFromParcel(Parcel source) {
        return new AdvertBO(source);
    }

    @Override
    public AdvertBO[] newArray(int size) {
        return new AdvertBO[size];
    }
}
