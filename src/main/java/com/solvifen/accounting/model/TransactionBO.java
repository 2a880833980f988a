/*
 * Describes a transaction entry as MngBO's id and name plus an order name, an in/out type name, a
 * comment, an amount and a creation time. These are parcelled after the inherited fields. The
 * in/out type is held only as a String name, not as an InOutTypeBO or its id.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionBO extends MngBO {
    public static final Parcelable.Creator<TransactionBO> CREATOR = new TransactionBOCreator();

    private String orderName;
    private String inoutTypeName;
    private String comment;
    /**
     * amount is a primitive double, so it is 0.0 until set and never null.
     */
    private double amount;
    private long creationTime;

    public TransactionBO() {

    }

    protected TransactionBO(Parcel in) {
        // super(in) comes first to mirror writeToParcel. Then follow three strings, the double
        // amount and the long time, in that order.
        super(in);
        orderName = in.readString();
        inoutTypeName = in.readString();
        comment = in.readString();
        amount = in.readDouble();
        creationTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(orderName);
        dest.writeString(inoutTypeName);
        dest.writeString(comment);
        dest.writeDouble(amount);
        dest.writeLong(creationTime);
    }

    public double getAmount() {
        return amount;
    }

    public String getComment() {
        return comment;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public String getInoutTypeName() {
        return inoutTypeName;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public void setInoutTypeName(String inoutTypeName) {
        this.inoutTypeName = inoutTypeName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }
}
