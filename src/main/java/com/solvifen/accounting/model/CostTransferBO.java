/*
 * Holds a cost transfer's id, creation time, order number, total amount, comment and business unit
 * name for Java serialization, with plain accessors and no validation.
 */
package com.solvifen.accounting.model;

import java.io.Serializable;

public class CostTransferBO implements Serializable {
	
	/**
	 * Primitive, so it is 0 until set.
	 */
	private int id;
	private long creationTime;
	private String orderNo;
	/**
	 * totalAmount is set directly; nothing in this class sums line items into it.
	 */
	private double totalAmount;
	private String comment;
	/**
	 * Stores the business unit by name, not by id.
	 */
	private String businessUnitName;
	
	public String getBusinessUnitName() {
		return businessUnitName;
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
	
	public void setBusinessUnitName(String businessUnitName) {
		this.businessUnitName = businessUnitName;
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
