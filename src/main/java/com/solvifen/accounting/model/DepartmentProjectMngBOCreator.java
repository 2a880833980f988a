/*
 * Lets Android recreate DepartmentProjectMngBO objects from a Parcel by passing it to that class's
 * Parcel constructor, and allocates DepartmentProjectMngBO arrays.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

final class DepartmentProjectMngBOCreator implements Parcelable.Creator<DepartmentProjectMngBO> {
    @Override
    public DepartmentProjectMngBO createFromParcel(Parcel source) {
        return new DepartmentProjectMngBO(source);
    }

    @Override
    public DepartmentProjectMngBO[] newArray(int size) {
        return new DepartmentProjectMngBO[size];
    }
}
