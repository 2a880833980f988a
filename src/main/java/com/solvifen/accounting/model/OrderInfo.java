/*
 * Mutable holder for one order's record: an id, an order number, a comment, a total amount and two
 * long timestamps, with plain accessors and no validation or derived values.
 */
package com.solvifen.accounting.model;

public class OrderInfo {
    /**
     * activityTime and creationTime are independent longs: nothing here orders them or converts
     * their units, and both read 0 until set.
     */
    private long activityTime;
    private String comment;
    private long creationTime;

    private int id;
    private String orderNo;
    private double totalAmount;

    public long getActivityTime() {
        return activityTime;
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

    public String getOrderNo() {
        return orderNo;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setActivityTime(long activityTime) {
        this.activityTime = activityTime;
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

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
