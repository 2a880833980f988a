/*
 * Holds the fields of a WeChat pay order parsed from a JSON reply, which WxPayClient copies into a
 * PayReq.
 */
package com.bravilor.wxpay;

import org.json.JSONObject;

public class PayOrder {
	private String	appId, partnerId, prepayId, nonceStr, timeStamp, sign;
	/**
	 * Fixed value sent with every request; no setter changes it.
	 */
	private String	packageValue	= "Sign=WXPay";
	/**
	 * Never read from JSON; set it separately before sending.
	 */
	private String	extData;

	public PayOrder() {

	}

	/**
	 * A null object leaves every field null except packageValue.
	 */
	public PayOrder(JSONObject json) {
		if (json != null) {
			// A reply carrying a retcode key is not treated as an order, so all fields stay null;
			// absent keys otherwise become empty strings through optString.
			if (!json.has("retcode")) {
				appId = json.optString("appId");
				partnerId = json.optString("partnerId");
				prepayId = json.optString("prepayId");
				nonceStr = json.optString("nonceStr");
				timeStamp = json.optString("timeStamp");
				sign = json.optString("sign");
			}
		}
	}
	

    public String getAppId() {
        return appId;
    }

    public String getExtData() {
        return extData;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }
}
