/*
 * Turns on the refresh spinner of a helper's layout once it is posted to that layout's message
 * queue.
 */
package com.solvifen.accounting.util;

class RefreshRunnable implements Runnable {
	final SwipeRefreshHelper helper;

	RefreshRunnable(SwipeRefreshHelper helper) {
		this.helper = helper;
	}

	@Override
	public void run() {
		helper.swipeRefreshLayout.setRefreshing(true);
	}
}
