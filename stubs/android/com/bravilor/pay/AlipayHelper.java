/* Billing stand-in for the maker's Alipay wrapper (the Alipay SDK can't be had): it always answers unpaid;
 * pay() calls the activity's payFailed() on the main thread. */
package com.bravilor.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AlipayHelper {
	private final PayCallback callback;

	/** The activity is the PayCallback. */
	public AlipayHelper(Activity activity) {
		callback = (PayCallback) activity;
	}

	public void pay(String orderInfo) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.payFailed();
			}
		});
	}

	public void onDestroy() {}
}
