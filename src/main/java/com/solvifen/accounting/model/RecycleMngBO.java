/*
 * Adds a user name, type name, item name, item id and creation time to MngBO's id and name. It
 * overrides none of MngBO's Parcel methods, so parcelling writes just the inherited id and name.
 */
package com.solvifen.accounting.model;

public class RecycleMngBO extends MngBO {
    private String uidName;
    private String typeName;
    private String itemName;
    /**
     * itemId is a separate field from the inherited id; setting one leaves the other unchanged.
     */
    private int itemId;
    private long creationTime;

    public long getCreationTime() {
        return creationTime;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUidName() {
        return uidName;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUidName(String uidName) {
        this.uidName = uidName;
    }
}
