/*
 * Adds phone, job and uid to the MngBO base and carries them through a Parcel. writeToParcel
 * writes the base's data first and then the three fields, and the Parcel constructor reads them
 * back in that same order. CREATOR sends each incoming Parcel to that constructor.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserPriorityMngBO extends MngBO {
    public static final Parcelable.Creator<UserPriorityMngBO> CREATOR = new UserPriorityMngBOCreator();


    private String job;

    private String phone;

    private int uid;

    public UserPriorityMngBO() {
    }

    /**
     * The read order phone, job, uid must match writeToParcel rather than the order the fields are
     * declared in; swapping the two readString calls would silently exchange phone and job.
     */
    protected UserPriorityMngBO(Parcel in) {
        super(in);
        this.phone = in.readString();
        this.job = in.readString();
        this.uid = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getJob() {
        return job;
    }

    public String getPhone() {
        return phone;
    }

    public int getUid() {
        return uid;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.phone);
        dest.writeString(this.job);
        dest.writeInt(this.uid);
    }
}
