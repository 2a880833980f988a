/*
 * Describes a message with a uid, a message id, a title, a text, a timestamp and a link. It is
 * both a row of the ActiveAndroid table Msg and a Parcelable. Each @Column field maps to a table
 * column through the library's Model base class, while the Parcel methods carry the same six
 * fields in one fixed order.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Msg")
public class MsgBO extends Model implements Parcelable {
    public static final Parcelable.Creator<MsgBO> CREATOR = new MsgBOCreator();

    @Column
    private int uid;

    @Column
    private String mid;
    @Column
    private String title;
    @Column
    private String text;
    @Column
    private long date;
    @Column
    private String linkUrl;

    /**
     * ActiveAndroid builds rows it loads from the table through a no-argument constructor, so this
     * one must stay.
     */
    public MsgBO() {

    }

    /**
     * Reads in the order writeToParcel writes: an int, three strings, a long and a string. Only
     * these six fields cross the Parcel; the Model base class's own state is neither written nor
     * read here.
     */
    protected MsgBO(Parcel in) {
        uid = in.readInt();
        mid = in.readString();
        title = in.readString();
        text = in.readString();
        date = in.readLong();
        linkUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uid);
        dest.writeString(mid);
        dest.writeString(title);
        dest.writeString(text);
        dest.writeLong(date);
        dest.writeString(linkUrl);
    }

    public long getDate() {
        return date;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getMid() {
        return mid;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public int getUid() {
        return uid;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
