/*
 * Extends MngBO with a membership level, a unit price, a comment, a user allowance and a start and
 * end time, and parcels these after the base's data. writeToParcel and the Parcel constructor
 * handle the six fields in one fixed order, and CREATOR passes each incoming Parcel to that
 * constructor.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VipBO extends MngBO {
    public static final Parcelable.Creator<VipBO> CREATOR = new VipBOCreator();

    private int availableUserCount;
    private String comment;
    /**
     * startTime and endTime are plain longs that are stored as given; nothing here checks that the
     * start comes before the end.
     */
    private long endTime;
    private long startTime;
    private double unitPrice;
    private int vipLevel;

    public VipBO() {
    }

    /**
     * super(in) has to run first because the base's data comes first in the Parcel. The reads then
     * follow vipLevel, unitPrice, comment, availableUserCount, startTime, endTime, the exact order
     * writeToParcel uses. A Parcel carries no field names, so any mismatch would read the wrong
     * values.
     */
    protected VipBO(Parcel in) {
        super(in);
        this.vipLevel = in.readInt();
        this.unitPrice = in.readDouble();
        this.comment = in.readString();
        this.availableUserCount = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getAvailableUserCount() {
        return availableUserCount;
    }

    public String getComment() {
        return comment;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setAvailableUserCount(int availableUserCount) {
        this.availableUserCount = availableUserCount;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.vipLevel);
        dest.writeDouble(this.unitPrice);
        dest.writeString(this.comment);
        dest.writeInt(this.availableUserCount);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
    }
}
