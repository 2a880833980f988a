/*
 * Sends a WeChat pay request built from a PayOrder through an SDK handle that is created and
 * registered at construction.
 */
package com.bravilor.wxpay;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WxPayClient {

	private IWXAPI wxApi;

	public WxPayClient(Context context) {
		// AppConfig.setAppId must run before construction, or the handle is created and registered
		// with null.
		wxApi = WXAPIFactory.createWXAPI(context, AppConfig.getAppId());
		wxApi.registerApp(AppConfig.getAppId());
	}

	public void sendReq(PayOrder order) {
		PayReq req = new PayReq();
		req.appId = order.getAppId();
		req.partnerId = order.getPartnerId();
		req.prepayId = order.getPrepayId();
		req.nonceStr = order.getNonceStr();
		req.timeStamp = order.getTimeStamp();
		req.packageValue = order.getPackageValue();
		req.sign = order.getSign();
		// Copied only when set, leaving the PayReq default otherwise.
		if (order.getExtData() != null) {
			req.extData = order.getExtData();
		}
		wxApi.sendReq(req);
	}

}
