/*
 * Holds a simple goods entry of an id, name, goods id, price, amount and unit, and can write it to
 * a Parcel. The four numeric fields are primitives, so they default to 0 and are always written.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleGoodsBO implements Parcelable {
    private int id;
    private String name;
    /**
     * goodsId is a separate field from id; nothing here links the two.
     */
    private int goodsId;
    private double price;
    private long amount;
    private String unit;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the six fields in declaration order: int, string, int, double, long, string. Any
     * reader must take them back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(goodsId);
        dest.writeDouble(price);
        dest.writeLong(amount);
        dest.writeString(unit);
    }

    public long getAmount() {
        return amount;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
