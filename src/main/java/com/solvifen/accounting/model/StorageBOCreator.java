/*
 * Recreates StorageBO objects from a Parcel by passing it to the StorageBO constructor, and
 * allocates StorageBO arrays of any size.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

final class StorageBOCreator implements Parcelable.Creator<StorageBO> {
    @Override
    public StorageBO createFromParcel(Parcel source) {
        return new StorageBO(source);
    }

    @Override
    public StorageBO[] newArray(int size) {
        return new StorageBO[size];
    }
}
