/*
 * Receives either a typed coupon code or a request to use the QR code instead.
 */
package com.solvifen.accounting.view;

public interface CouponCallback {
	void useCouponCode(String coupon);
	void useQrCode();
}
