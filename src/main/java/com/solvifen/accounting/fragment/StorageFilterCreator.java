/*
 * Rebuilds StorageFilter objects by passing the Parcel to that class's Parcel constructor, which
 * has to read fields in the order they were written. newArray returns an array of nulls.
 */
package com.solvifen.accounting.fragment;

import android.os.Parcel;
import android.os.Parcelable;

final class StorageFilterCreator implements Parcelable.Creator<CostTransferFragment.StorageFilter> {
    StorageFilterCreator() {
    }

    @Override
    public CostTransferFragment.StorageFilter createFromParcel(Parcel source) {
        return new CostTransferFragment.StorageFilter(source);
    }

    @Override
    public CostTransferFragment.StorageFilter[] newArray(int size) {
        return new CostTransferFragment.StorageFilter[size];
    }
}
