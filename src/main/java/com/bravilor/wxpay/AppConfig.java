/*
 * Holds one static app id, null until set, read by the payment classes.
 */
package com.bravilor.wxpay;

public class AppConfig {

	private static String appId;

	public static String getAppId() {
		return appId;
	}

	public static void setAppId(String appId) {
		AppConfig.appId = appId;
	}

}
