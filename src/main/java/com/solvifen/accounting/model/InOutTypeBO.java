/*
 * Extends MngBO's id and name with a type code, a parent type code, an array of allowed account
 * type codes and a comment, and writes these after the inherited fields when parcelled.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

public class InOutTypeBO extends MngBO {
    public static final Parcelable.Creator<InOutTypeBO> CREATOR = new InOutTypeBOCreator();

    private int type;
    private int parentType;
    private int[] availableAccountTypeList;
    private String comment;

    public InOutTypeBO() {

    }

    protected InOutTypeBO(Parcel in) {
        // super(in) must come first because writeToParcel writes MngBO's id and name before this
        // class's fields; reading out of order would shift every later value.
        super(in);
        type = in.readInt();
        parentType = in.readInt();
        // Returns null when a null array was written, because writeIntArray marks a null array
        // with a length of -1.
        availableAccountTypeList = in.createIntArray();
        comment = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(type);
        dest.writeInt(parentType);
        dest.writeIntArray(availableAccountTypeList);
        dest.writeString(comment);
    }

    /**
     * Returns the stored array itself, so changes made through it show up in this object, and the
     * setter keeps the caller's array the same way.
     */
    public int[] getAvailableAccountTypeList() {
        return availableAccountTypeList;
    }

    public String getComment() {
        return comment;
    }

    public int getParentType() {
        return parentType;
    }

    public int getType() {
        return type;
    }

    public void setAvailableAccountTypeList(int[] availableAccountTypeList) {
        this.availableAccountTypeList = availableAccountTypeList;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setParentType(int parentType) {
        this.parentType = parentType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
