/*
 * Lets the Parcelable framework restore TransactionBillBO objects by handing the Parcel to that
 * class's constructor, and allocates TransactionBillBO arrays of any size.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionBillBOCreator implements Parcelable.Creator<TransactionBillBO> {
    @Override
    public TransactionBillBO createFromParcel(Parcel source) {
        return new TransactionBillBO(source);
    }

    @Override
    public TransactionBillBO[] newArray(int size) {
        return new TransactionBillBO[size];
    }
}
