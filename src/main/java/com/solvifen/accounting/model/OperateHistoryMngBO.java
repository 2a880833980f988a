/*
 * Adds a user name, an action name, details text and a creation time to MngBO's id and name, and
 * parcels them after the inherited fields.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OperateHistoryMngBO extends MngBO {
    public static final Parcelable.Creator<OperateHistoryMngBO> CREATOR = new OperateHistoryMngBOCreator();

    private String uidName;
    private String actionName;
    private String details;
    private long creationTime;

    public OperateHistoryMngBO() {

    }

    protected OperateHistoryMngBO(Parcel in) {
        // Reading the base fields first mirrors writeToParcel, which calls super before writing
        // uidName, actionName, details and creationTime in that order.
        super(in);
        uidName = in.readString();
        actionName = in.readString();
        details = in.readString();
        // creationTime is a primitive long, so it is always written and never comes back null; an
        // unset time reads back as 0.
        creationTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(uidName);
        dest.writeString(actionName);
        dest.writeString(details);
        dest.writeLong(creationTime);
    }

    public String getActionName() {
        return actionName;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public String getDetails() {
        return details;
    }

    public String getUidName() {
        return uidName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setUidName(String uidName) {
        this.uidName = uidName;
    }
}
