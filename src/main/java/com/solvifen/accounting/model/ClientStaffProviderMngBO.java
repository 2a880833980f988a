/*
 * Extends MngBO with contact data and parcels it for passing between Android components: category,
 * phone, email, im, address, group id and comment. Both parcel directions handle the parent first
 * and then these seven fields in one shared order.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClientStaffProviderMngBO extends MngBO {
    /**
     * category and groupId are ints, so an unset value reads back as 0 rather than null.
     */
    private int category;
    private String phone;
    private String email;
    private String im;
    private String address;
    private int groupId;
    private String comment;

    public ClientStaffProviderMngBO() {
    }

    /**
     * The order here is category, phone, email, im, address, groupId, comment. Reordering one side
     * without the other would misread every value after the change.
     */
    protected ClientStaffProviderMngBO(Parcel in) {
        super(in);
        category = in.readInt();
        phone = in.readString();
        email = in.readString();
        im = in.readString();
        address = in.readString();
        groupId = in.readInt();
        comment = in.readString();
    }

    public String getAddress() {
        return address;
    }

    public int getCategory() {
        return category;
    }

    public String getComment() {
        return comment;
    }

    public String getEmail() {
        return email;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getIm() {
        return im;
    }

    public String getPhone() {
        return phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setIm(String im) {
        this.im = im;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent must write first to match super(in) in the parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.category);
        dest.writeString(this.phone);
        dest.writeString(this.email);
        dest.writeString(this.im);
        dest.writeString(this.address);
        dest.writeInt(this.groupId);
        dest.writeString(this.comment);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android resolves this field by name when unparcelling.
     */
    public static final Parcelable.Creator<ClientStaffProviderMngBO> CREATOR = new ClientStaffProviderMngBOCreator();
}
