/*
 * Restores OperateHistoryMngBO objects by passing the incoming Parcel to that class's Parcel
 * constructor, and allocates OperateHistoryMngBO arrays of any size.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

final class OperateHistoryMngBOCreator implements Parcelable.Creator<OperateHistoryMngBO> {
    @Override
    public OperateHistoryMngBO createFromParcel(Parcel source) {
        return new OperateHistoryMngBO(source);
    }

    @Override
    public OperateHistoryMngBO[] newArray(int size) {
        return new OperateHistoryMngBO[size];
    }
}
