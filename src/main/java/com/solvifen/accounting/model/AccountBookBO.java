/*
 * Holds one account book's fields and carries them between Android components as a Parcelable. The
 * parcel constructor and writeToParcel must read and write the same fields in the same order. That
 * order differs from the declaration order, because uid travels last.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountBookBO implements Parcelable {
	/**
	 * Android looks up this static field by name to rebuild instances when unparcelling, so it
	 * must keep the name CREATOR.
	 */
	public static final Creator<AccountBookBO> CREATOR = new AccountBookBOCreator();
	
	private int id;
	private int uid;
	private String name;
	private String nativeCurrency;
	private int financialYear;
	private String comment;
	private long creationTime;
	
	public AccountBookBO() {
	}
	
	/**
	 * Reads id, name, nativeCurrency, financialYear, comment, creationTime, then uid. A new field
	 * has to be added at the same position here and in writeToParcel.
	 */
	protected AccountBookBO(Parcel in) {
		id = in.readInt();
		name = in.readString();
		nativeCurrency = in.readString();
		financialYear = in.readInt();
		comment = in.readString();
		creationTime = in.readLong();
		uid = in.readInt();
	}
	
	@Override
	public int describeContents() {
		// Zero, because no file descriptors are written.
		return 0;
	}
	
	public String getComment() {
		return comment;
	}
	
	public long getCreationTime() {
		return creationTime;
	}
	
	public int getFinancialYear() {
		return financialYear;
	}
	
	public int getId() {
		return id;
	}
	
	public String getName() {
		return name;
	}
	
	public String getNativeCurrency() {
		return nativeCurrency;
	}
	
	public int getUid() {
		return uid;
	}
	
	public void setComment(String comment) {
		this.comment = comment;
	}
	
	public void setCreationTime(long creationTime) {
		this.creationTime = creationTime;
	}
	
	public void setFinancialYear(int financialYear) {
		this.financialYear = financialYear;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setNativeCurrency(String nativeCurrency) {
		this.nativeCurrency = nativeCurrency;
	}
	
	public void setUid(int uid) {
		this.uid = uid;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeString(this.name);
		dest.writeString(this.nativeCurrency);
		dest.writeInt(this.financialYear);
		dest.writeString(this.comment);
		dest.writeLong(this.creationTime);
		dest.writeInt(this.uid);
	}
	
}
