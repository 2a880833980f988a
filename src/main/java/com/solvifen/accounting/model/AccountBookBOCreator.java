/*
 * Lets Android rebuild AccountBookBO objects from a Parcel by passing it to the class's Parcel
 * constructor, and allocates AccountBookBO arrays.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountBookBOCreator implements Parcelable.Creator<AccountBookBO> {
    @Override
    public AccountBookBO createFromParcel(Parcel source) {
        return new AccountBookBO(source);
    }

    @Override
    public AccountBookBO[] newArray(int size) {
        return new AccountBookBO[size];
    }
}
