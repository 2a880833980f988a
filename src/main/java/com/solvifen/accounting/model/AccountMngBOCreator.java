/*
 * Rebuilds AccountMngBO instances from a Parcel through the class's Parcel constructor and
 * allocates typed AccountMngBO arrays for the framework.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountMngBOCreator implements Parcelable.Creator<AccountMngBO> {
    @Override
    public AccountMngBO createFromParcel(Parcel source) {
        return new AccountMngBO(source);
    }

    @Override
    public AccountMngBO[] newArray(int size) {
        return new AccountMngBO[size];
    }
}
