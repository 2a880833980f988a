/*
 * Rebuilds TransactionBO objects from a Parcel via the class's Parcel constructor, and allocates
 * TransactionBO arrays of a requested size.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionBOCreator implements Parcelable.Creator<TransactionBO> {
    @Override
    public TransactionBO createFromParcel(Parcel source) {
        return new TransactionBO(source);
    }

    @Override
    public TransactionBO[] newArray(int size) {
        return new TransactionBO[size];
    }
}
