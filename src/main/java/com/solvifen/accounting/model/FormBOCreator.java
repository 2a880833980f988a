/*
 * Rebuilds FormBO objects from a Parcel by handing it to the FormBO constructor, and allocates
 * FormBO arrays for the framework.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

final class FormBOCreator implements Parcelable.Creator<FormBO> {
    @Override
    public FormBO createFromParcel(Parcel source) {
        return new FormBO(source);
    }

    @Override
    public FormBO[] newArray(int size) {
        return new FormBO[size];
    }
}
