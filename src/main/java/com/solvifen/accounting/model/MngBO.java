/*
 * Base record of an integer id and a name, parcelled in that order. Subclasses first call this
 * class's Parcel constructor or writeToParcel, then append their own fields.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MngBO implements Parcelable {
    /**
     * Package-private, so any class in this package can reach these fields without the accessors.
     */
    int id;
    String name;

    public MngBO() {

    }

    protected MngBO(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
