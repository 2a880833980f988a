/*
 * Serves as UserPriorityMngBO.CREATOR, rebuilding instances through the protected Parcel
 * constructor, which it can reach because it is in the same package, and allocating typed arrays.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

final class UserPriorityMngBOCreator implements Parcelable.Creator<UserPriorityMngBO> {
    @Override
    public UserPriorityMngBO createFromParcel(Parcel source) {
        return new UserPriorityMngBO(source);
    }

    @Override
    public UserPriorityMngBO[] newArray(int size) {
        return new UserPriorityMngBO[size];
    }
}
