/* Stand-in for the Umeng update SDK's result callback, which no registry serves. Status 0 = update, 1 = none, 3 = failed. */
package com.umeng.update;

public interface UmengUpdateListener {
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
