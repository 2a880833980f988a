/*
 * Rebuilds a CouponBO from a Parcel through the class's Parcel constructor, and allocates CouponBO
 * arrays of the requested size.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CouponBOCreator implements Parcelable.Creator<CouponBO> {
    @Override
    public CouponBO createFromParcel(Parcel source) {
        return new CouponBO(source);
    }

    @Override
    public CouponBO[] newArray(int size) {
        return new CouponBO[size];
    }
}
