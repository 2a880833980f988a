/*
 * Extends MngBO with a rate record and parcels it after the parent's fields: two currency strings,
 * a rate and a start time. The class stores the rate without converting anything. The parcel
 * reader and writer must keep the order thisCurrency, oppositeCurrency, rate, startTime.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CurrencyRateMngBO extends MngBO {

    private String thisCurrency;
    private String oppositeCurrency;
    /**
     * Nothing in this class fixes which way the rate applies between the two currencies; that is
     * left to the callers.
     */
    private double rate;
    private long startTime;

    public CurrencyRateMngBO() {
    }

    /**
     * super(in) consumes the parent's fields first, leaving the stream positioned at thisCurrency.
     */
    protected CurrencyRateMngBO(Parcel in) {
        super(in);
        thisCurrency = in.readString();
        oppositeCurrency = in.readString();
        rate = in.readDouble();
        startTime = in.readLong();
    }

    public String getOppositeCurrency() {
        return oppositeCurrency;
    }

    public double getRate() {
        return rate;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getThisCurrency() {
        return thisCurrency;
    }

    public void setOppositeCurrency(String oppositeCurrency) {
        this.oppositeCurrency = oppositeCurrency;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setThisCurrency(String thisCurrency) {
        this.thisCurrency = thisCurrency;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.thisCurrency);
        dest.writeString(this.oppositeCurrency);
        dest.writeDouble(this.rate);
        dest.writeLong(this.startTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CurrencyRateMngBO> CREATOR = new CurrencyRateMngBOCreator();
}
