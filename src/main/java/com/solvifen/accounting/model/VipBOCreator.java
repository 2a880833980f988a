/*
 * Serves as VipBO.CREATOR, passing each Parcel to VipBO's protected constructor and allocating
 * VipBO arrays.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

final class VipBOCreator implements Parcelable.Creator<VipBO> {
    @Override
    public VipBO createFromParcel(Parcel source) {
        return new VipBO(source);
    }

    @Override
    public VipBO[] newArray(int size) {
        return new VipBO[size];
    }
}
