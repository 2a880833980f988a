/*
 * Rebuilds GoodsGPABO objects by handing the Parcel to that class's Parcel constructor, which must
 * read fields in the order they were written. newArray returns an array of nulls.
 */
package com.solvifen.accounting.fragment;

import android.os.Parcel;
import android.os.Parcelable;

final class GoodsGPABOCreator implements Parcelable.Creator<GoodsPriceAdjustFragment.GoodsGPABO> {
    GoodsGPABOCreator() {
    }

    @Override
    public GoodsPriceAdjustFragment.GoodsGPABO createFromParcel(Parcel source) {
        return new GoodsPriceAdjustFragment.GoodsGPABO(source);
    }

    @Override
    public GoodsPriceAdjustFragment.GoodsGPABO[] newArray(int size) {
        return new GoodsPriceAdjustFragment.GoodsGPABO[size];
    }
}
