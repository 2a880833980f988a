/*
 * Single callback that lets SwipeRefreshHelper start a data load in the owning screen.
 */
package com.solvifen.accounting.util;

public interface DataLoader {
	void getDataFromServer();
}
