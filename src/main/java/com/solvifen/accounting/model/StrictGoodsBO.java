/*
 * Describes a goods record as MngBO's id and name plus an item number, model, unit, group, cost,
 * reference price, comment and three optional counts. It is parcelled after its base fields in a
 * fixed order. GoodsItemBO.init copies its id, name, cost, reference price and unit into a goods
 * line.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StrictGoodsBO extends MngBO {
    public static final Parcelable.Creator<StrictGoodsBO> CREATOR = new StrictGoodsBOCreator();

    private String itemNo;
    private String model;
    private String unit;
    private String itemGroup;
    /**
     * cost and referencePrice are primitives, so they default to 0.0, are never null, and pass
     * through the Parcel with writeDouble.
     */
    private double cost;
    private double referencePrice;
    private String comment;

    /**
     * The three counts are boxed so a record can leave them unset, and they go through writeValue
     * and readValue so a null survives a Parcel trip. Nothing here keeps netCount in step with
     * inCount and outCount.
     */
    private Integer inCount;
    private Integer outCount;
    private Integer netCount;

    public StrictGoodsBO() {

    }

    protected StrictGoodsBO(Parcel in) {
        // Base fields come first, matching super.writeToParcel. Then come the four strings, the
        // two doubles, the comment and finally the three nullable counts.
        super(in);
        itemNo = in.readString();
        model = in.readString();
        unit = in.readString();
        itemGroup = in.readString();
        cost = in.readDouble();
        referencePrice = in.readDouble();
        comment = in.readString();
        inCount = (Integer) in.readValue(Integer.class.getClassLoader());
        outCount = (Integer) in.readValue(Integer.class.getClassLoader());
        netCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor field for field; swapping two writes of the
        // same type would exchange their values silently.
        super.writeToParcel(dest, flags);
        dest.writeString(itemNo);
        dest.writeString(model);
        dest.writeString(unit);
        dest.writeString(itemGroup);
        dest.writeDouble(cost);
        dest.writeDouble(referencePrice);
        dest.writeString(comment);
        dest.writeValue(inCount);
        dest.writeValue(outCount);
        dest.writeValue(netCount);
    }

    public String getComment() {
        return comment;
    }

    public double getCost() {
        return cost;
    }

    public Integer getInCount() {
        return inCount;
    }

    public String getItemGroup() {
        return itemGroup;
    }

    public String getItemNo() {
        return itemNo;
    }

    public String getModel() {
        return model;
    }

    public Integer getNetCount() {
        return netCount;
    }

    public Integer getOutCount() {
        return outCount;
    }

    public double getReferencePrice() {
        return referencePrice;
    }

    public String getUnit() {
        return unit;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setInCount(Integer inCount) {
        this.inCount = inCount;
    }

    public void setItemGroup(String itemGroup) {
        this.itemGroup = itemGroup;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetCount(Integer netCount) {
        this.netCount = netCount;
    }

    public void setOutCount(Integer outCount) {
        this.outCount = outCount;
    }

    public void setReferencePrice(double referencePrice) {
        this.referencePrice = referencePrice;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
