/*
 * Restores CurrencyRateMngBO objects from a Parcel by handing it to the class's Parcel
 * constructor, and allocates typed arrays of CurrencyRateMngBO.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CurrencyRateMngBOCreator implements Parcelable.Creator<CurrencyRateMngBO> {
    @Override
    public CurrencyRateMngBO createFromParcel(Parcel source) {
        return new CurrencyRateMngBO(source);
    }

    @Override
    public CurrencyRateMngBO[] newArray(int size) {
        return new CurrencyRateMngBO[size];
    }
}
