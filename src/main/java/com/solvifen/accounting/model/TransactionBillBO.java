/*
 * Describes a bill as MngBO's id and name plus a creation time, a comment, a total amount and a
 * write-off amount, parcelled after the inherited fields.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionBillBO extends MngBO {
    public static final Parcelable.Creator<TransactionBillBO> CREATOR = new TransactionBillBOCreator();

    private long creationTime;
    private String comment;
    private double totalAmount;
    /**
     * Both amounts are primitive doubles held independently. Nothing here checks one against the
     * other or derives a remaining balance from them.
     */
    private double writeOffAmount;

    public TransactionBillBO() {

    }

    protected TransactionBillBO(Parcel in) {
        // Reads the base fields, then a long, a string, a double and a double, the same order
        // writeToParcel uses. Swapping the two doubles in only one of the two methods would
        // exchange the totals silently.
        super(in);
        creationTime = in.readLong();
        comment = in.readString();
        totalAmount = in.readDouble();
        writeOffAmount = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(creationTime);
        dest.writeString(comment);
        dest.writeDouble(totalAmount);
        dest.writeDouble(writeOffAmount);
    }

    public String getComment() {
        return comment;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getWriteOffAmount() {
        return writeOffAmount;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setWriteOffAmount(double writeOffAmount) {
        this.writeOffAmount = writeOffAmount;
    }
}
