/*
 * Mutable holder for the values of a VIP price query and a payment: level, duration, coupon ids
 * and pay platform. The activity fills one instance step by step and hands it to each request, so
 * every screen event shows up in the next request.
 */
package com.solvifen.accounting.activity;

import java.util.ArrayList;
import java.util.List;

public class PayParams {
	private String vipLevel;
	private String duration;
	private List<Integer> discounts;
	private String platform;
	private String clientPlateform;

	/**
	 * Defaults are platform "alipay", client "android" and an empty discount list, so callers can
	 * add to the list at once; level and duration start as null.
	 */
	public PayParams(){
		discounts = new ArrayList<>();
		platform = "alipay";
		clientPlateform = "android";
	}

	public String getClientPlateform() {
		return clientPlateform;
	}

	public List<Integer> getDiscounts() {
		return discounts;
	}

	public String getDuration() {
		return duration;
	}

	public String getPlatform() {
		return platform;
	}

	public String getVipLevel() {
		return vipLevel;
	}

	public void setClientPlateform(String clientPlateform) {
		this.clientPlateform = clientPlateform;
	}

	public void setDiscounts(List<Integer> discounts) {
		this.discounts = discounts;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}
}
