/*
 * Turns a Parcel back into a StrictGoodsBO through the class's Parcel constructor, and allocates
 * StrictGoodsBO arrays of any size.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

final class StrictGoodsBOCreator implements Parcelable.Creator<StrictGoodsBO> {
    @Override
    public StrictGoodsBO createFromParcel(Parcel source) {
        return new StrictGoodsBO(source);
    }

    @Override
    public StrictGoodsBO[] newArray(int size) {
        return new StrictGoodsBO[size];
    }
}
