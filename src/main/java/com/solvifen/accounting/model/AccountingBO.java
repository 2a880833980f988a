/*
 * Carries one bookkeeping entry through Java serialization: its account, an optional transfer
 * target, the amount, trade time and memo, bill links, department, staff, project and
 * business-unit references, and an attachment URL. It is a plain holder with no checks, so setters
 * accept any value and getters return it unchanged.
 */
package com.solvifen.accounting.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing
 * fields stops older serialized copies from reading back.
 */
public class AccountingBO implements Serializable {
	
	/**
	 * Primitive, so a new entry reads 0 until setId is called.
	 */
	private int id;
	/**
	 * Boxed, unlike id, so null can mark a missing type instead of defaulting to 0.
	 */
	private Integer inoutTypeId;
	/**
	 * 账户id
	 */
	private Integer accountId;
	
	/**
	 * 目标账户id
	 */
	private Integer transferToAccountId;
	private double amount;
	private long tradeTime;
	/**
	 * 摘要
	 */
	private String comment;
	
	/**
	 * 票据
	 */
	private Integer billId;
	/**
	 * 票据对冲
	 */
	private Integer billHedgingId;
	
	/**
	 * These four references are Integer, so each one can stay null while unset.
	 */
	private Integer departmentId;
	private Integer staffId;
	private Integer projectId;
	private Integer businessUnitId;
	
	private String attachmentUrl;
	
	public AccountingBO() {
	}
	
	public Integer getAccountId() {
		return accountId;
	}
	
	public double getAmount() {
		return amount;
	}
	
	public String getAttachmentUrl() {
		return attachmentUrl;
	}
	
	public Integer getBillHedgingId() {
		return billHedgingId;
	}
	
	public Integer getBillId() {
		return billId;
	}
	
	public Integer getBusinessUnitId() {
		return businessUnitId;
	}
	
	public String getComment() {
		return comment;
	}
	
	public Integer getDepartmentId() {
		return departmentId;
	}
	
	public int getId() {
		return id;
	}
	
	public Integer getInoutTypeId() {
		return inoutTypeId;
	}
	
	public Integer getProjectId() {
		return projectId;
	}
	
	public Integer getStaffId() {
		return staffId;
	}
	
	public long getTradeTime() {
		return tradeTime;
	}
	
	public Integer getTransferToAccountId() {
		return transferToAccountId;
	}
	
	public void setAccountId(Integer accountId) {
		this.accountId = accountId;
	}
	
	public void setAmount(double amount) {
		this.amount = amount;
	}
	
	public void setAttachmentUrl(String attachmentUrl) {
		this.attachmentUrl = attachmentUrl;
	}
	
	public void setBillHedgingId(Integer billHedgingId) {
		this.billHedgingId = billHedgingId;
	}
	
	public void setBillId(Integer billId) {
		this.billId = billId;
	}
	
	public void setBusinessUnitId(Integer businessUnitId) {
		this.businessUnitId = businessUnitId;
	}
	
	public void setComment(String comment) {
		this.comment = comment;
	}
	
	public void setDepartmentId(Integer departmentId) {
		this.departmentId = departmentId;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public void setInoutTypeId(Integer inoutTypeId) {
		this.inoutTypeId = inoutTypeId;
	}
	
	public void setProjectId(Integer projectId) {
		this.projectId = projectId;
	}
	
	public void setStaffId(Integer staffId) {
		this.staffId = staffId;
	}
	
	public void setTradeTime(long tradeTime) {
		this.tradeTime = tradeTime;
	}
	
	public void setTransferToAccountId(Integer transferToAccountId) {
		this.transferToAccountId = transferToAccountId;
	}
}
