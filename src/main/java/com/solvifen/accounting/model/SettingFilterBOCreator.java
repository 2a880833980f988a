/*
 * Lets Android rebuild SettingFilterBO objects from a Parcel through the class's Parcel
 * constructor, and allocates SettingFilterBO arrays of any size.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SettingFilterBOCreator implements Parcelable.Creator<SettingFilterBO> {
    @Override
    public SettingFilterBO createFromParcel(Parcel source) {
        return new SettingFilterBO(source);
    }

    @Override
    public SettingFilterBO[] newArray(int size) {
        return new SettingFilterBO[size];
    }
}
