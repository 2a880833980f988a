/*
 * Extends the shared MngBO parcel layout with an account's detail type, currency, comment, balance
 * and creation time. In both directions the parent fields go through super first, and then this
 * class appends its own, so the reader and the writer must agree on that sequence.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountMngBO extends MngBO {
    /**
     * Starts at 1 only for objects made with the no-arg constructor; the parcel constructor
     * overwrites it with whatever value was written.
     */
    private int typeDetail = 1;
    private String currency;
    private String comment;
    private double balance;
    private long creationTime;
    private String typeDetailName;

    public AccountMngBO() {
    }

    /**
     * super(in) must run first because the parent's fields sit at the front of the parcel. balance
     * is read last, matching its last write in writeToParcel.
     */
    protected AccountMngBO(Parcel in) {
        super(in);
        typeDetail = in.readInt();
        currency = in.readString();
        comment = in.readString();
        creationTime = in.readLong();
        typeDetailName = in.readString();
        balance = in.readDouble();
    }

    public double getBalance() {
        return balance;
    }

    public String getComment() {
        return comment;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public String getCurrency() {
        return currency;
    }

    public int getTypeDetail() {
        return typeDetail;
    }

    public String getTypeDetailName() {
        return typeDetailName;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setTypeDetail(int typeDetail) {
        this.typeDetail = typeDetail;
    }

    public void setTypeDetailName(String typeDetailName) {
        this.typeDetailName = typeDetailName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.typeDetail);
        dest.writeString(this.currency);
        dest.writeString(this.comment);
        dest.writeLong(this.creationTime);
        dest.writeString(this.typeDetailName);
        dest.writeDouble(balance);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android resolves this field by name when unparcelling, so the name must stay CREATOR.
     */
    public static final Parcelable.Creator<AccountMngBO> CREATOR = new AccountMngBOCreator();
}
