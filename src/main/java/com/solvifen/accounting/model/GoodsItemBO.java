/*
 * Holds one goods line and carries it across Android Parcels. The line has an item's id, name and
 * unit, its per-unit cost and price, a count and two totals. writeToParcel and the Parcel
 * constructor must keep the same field order, because a Parcel stores no field names. init fills
 * the identity, unit and unit prices from a StrictGoodsBO. The count and both totals are set
 * separately through setters, and nothing here computes the totals from the count.
 */
package com.solvifen.accounting.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsItemBO implements Parcelable {
    public static final Creator<GoodsItemBO> CREATOR = new GoodsItemBOCreator();

    /**
     * itemId is a primitive int and is written with writeInt, so it is never null and reads back
     * as 0 when it was never set.
     */
    private int itemId;
    private String name;
    private Integer itemCount;
    private Double itemCost;
    private Double itemPrice;
    private Double totalCost;
    private Double totalAmount;
    private String unit;

    public GoodsItemBO() {

    }

    /**
     * Reads in exactly the order writeToParcel writes. Boxed fields go through readValue, so a
     * field written as null is read back as null.
     */
    protected GoodsItemBO(Parcel in) {
        itemId = in.readInt();
        name = in.readString();
        itemCount = (Integer) in.readValue(Integer.class.getClassLoader());
        itemCost = (Double) in.readValue(Double.class.getClassLoader());
        itemPrice = (Double) in.readValue(Double.class.getClassLoader());
        totalCost = (Double) in.readValue(Double.class.getClassLoader());
        totalAmount = (Double) in.readValue(Double.class.getClassLoader());
        unit = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemId);
        dest.writeString(name);
        // Boxed fields use writeValue so a null count or amount survives the trip; writeInt or
        // writeDouble would throw when unboxing a null.
        dest.writeValue(itemCount);
        dest.writeValue(itemCost);
        dest.writeValue(itemPrice);
        dest.writeValue(totalCost);
        dest.writeValue(totalAmount);
        dest.writeString(unit);
    }

    /**
     * Copies five fields from the goods record. Cost and reference price are primitive doubles
     * there and are boxed here, so itemCost and itemPrice are never null after this call; a cost
     * of 2.5 becomes Double 2.5. itemCount, totalCost and totalAmount keep whatever they held
     * before, and a null item throws a NullPointerException on the first getter.
     */
    public void init(StrictGoodsBO item) {
        this.itemId = item.getId();
        this.name = item.getName();
        this.itemCost = item.getCost();
        this.itemPrice = item.getReferencePrice();
        this.unit = item.getUnit();
    }

    public Double getItemCost() {
        return itemCost;
    }

    public Integer getItemCount() {
        return itemCount;
    }

    public int getItemId() {
        return itemId;
    }

    public Double getItemPrice() {
        return itemPrice;
    }

    public String getName() {
        return name;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public Double getTotalCost() {
        return totalCost;
    }

    public String getUnit() {
        return unit;
    }

    public void setItemCost(Double itemCost) {
        this.itemCost = itemCost;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemPrice(Double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalCost(Double totalCost) {
        this.totalCost = totalCost;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
