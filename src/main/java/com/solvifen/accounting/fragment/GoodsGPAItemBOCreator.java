/*
 * Rebuilds GoodsGPAItemBO objects from a Parcel through that class's Parcel constructor, which has
 * to read values in the same order they were written. newArray returns an array of nulls.
 */
package com.solvifen.accounting.fragment;

import android.os.Parcel;
import android.os.Parcelable;

final class GoodsGPAItemBOCreator implements Parcelable.Creator<GoodsPriceAdjustFragment.GoodsGPAItemBO> {
    GoodsGPAItemBOCreator() {
    }

    @Override
    public GoodsPriceAdjustFragment.GoodsGPAItemBO createFromParcel(Parcel source) {
        return new GoodsPriceAdjustFragment.GoodsGPAItemBO(source);
    }

    @Override
    public GoodsPriceAdjustFragment.GoodsGPAItemBO[] newArray(int size) {
        return new GoodsPriceAdjustFragment.GoodsGPAItemBO[size];
    }
}
