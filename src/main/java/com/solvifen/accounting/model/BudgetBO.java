/*
 * Holds one budget line, with a book, year, month and income or expense type, planned and actual
 * amounts, and a percent, passed around through Java serialization. It only stores values; nothing
 * here derives the actual amount or the percent.
 */
package com.solvifen.accounting.model;

import java.io.Serializable;

public class BudgetBO implements Serializable {
	
	/**
	 * Integer rather than int, so a null id can be told apart from 0.
	 */
	private Integer id;
	private int uid;
	private int bookId;
	private int year;
	private int month;
	private int inoutTypeId;
	private String inoutTypeName;
	private double plannedAmount;
	private double actualAmount;
	/**
	 * A float, narrower than the double amounts; whatever the caller sets is returned as is.
	 */
	private float percent;
	
	public double getActualAmount() {
		return actualAmount;
	}
	
	public int getBookId() {
		return bookId;
	}
	
	public Integer getId() {
		return id;
	}
	
	public int getInoutTypeId() {
		return inoutTypeId;
	}
	
	public String getInoutTypeName() {
		return inoutTypeName;
	}
	
	public int getMonth() {
		return month;
	}
	
	public float getPercent() {
		return percent;
	}
	
	public double getPlannedAmount() {
		return plannedAmount;
	}
	
	public int getUid() {
		return uid;
	}
	
	public int getYear() {
		return year;
	}
	
	public void setActualAmount(double actualAmount) {
		this.actualAmount = actualAmount;
	}
	
	public void setBookId(int bookId) {
		this.bookId = bookId;
	}
	
	public void setId(Integer id) {
		this.id = id;
	}
	
	public void setInoutTypeId(int inoutTypeId) {
		this.inoutTypeId = inoutTypeId;
	}
	
	public void setInoutTypeName(String inoutTypeName) {
		this.inoutTypeName = inoutTypeName;
	}
	
	public void setMonth(int month) {
		this.month = month;
	}
	
	public void setPercent(float percent) {
		this.percent = percent;
	}
	
	public void setPlannedAmount(double plannedAmount) {
		this.plannedAmount = plannedAmount;
	}
	
	public void setUid(int uid) {
		this.uid = uid;
	}
	
	public void setYear(int year) {
		this.year = year;
	}
}
