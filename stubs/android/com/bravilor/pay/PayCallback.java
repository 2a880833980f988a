/* Billing stand-in for the maker's Alipay wrapper (the Alipay SDK can't be had): the payer's callbacks. */
package com.bravilor.pay;

public interface PayCallback {
	void paySuccess();

	void payFailed();

	void paying();
}
