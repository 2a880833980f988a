/*
 * Recreates GoodsItemBO objects from a Parcel through the class's Parcel constructor, and
 * allocates GoodsItemBO arrays of the requested size.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GoodsItemBOCreator implements Parcelable.Creator<GoodsItemBO> {
    @Override
    public GoodsItemBO createFromParcel(Parcel source) {
        return new GoodsItemBO(source);
    }

    @Override
    public GoodsItemBO[] newArray(int size) {
        return new GoodsItemBO[size];
    }
}
