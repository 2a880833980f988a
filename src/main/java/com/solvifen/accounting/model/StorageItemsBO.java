/*
 * Extends GoodsItemBO with a record id, creation time, order number, model, comment, activity type
 * and item name. These fields exist only in memory: the class overrides neither Parcel method, so
 * parcelling writes just the GoodsItemBO fields.
 */
package com.solvifen.accounting.model;

public class StorageItemsBO extends GoodsItemBO {
    /**
     * id is separate from the inherited itemId, and itemName is separate from the inherited name;
     * setting one does not change the other.
     */
    private int id;
    private long creationTime;
    private String orderNo;
    private String model;
    private String comment;
    private int activityType;
    private String itemName;

    public int getActivityType() {
        return activityType;
    }

    public String getComment() {
        return comment;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public int getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public String getModel() {
        return model;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
