/*
 * Recreates ClientStaffProviderMngBO objects by passing the incoming Parcel to that class's Parcel
 * constructor, and allocates typed arrays of them for the framework.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ClientStaffProviderMngBOCreator implements Parcelable.Creator<ClientStaffProviderMngBO> {
    @Override
    public ClientStaffProviderMngBO createFromParcel(Parcel source) {
        return new ClientStaffProviderMngBO(source);
    }

    @Override
    public ClientStaffProviderMngBO[] newArray(int size) {
        return new ClientStaffProviderMngBO[size];
    }
}
