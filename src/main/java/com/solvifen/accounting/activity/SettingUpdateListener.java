/*
 * Reacts to the result of an update check by showing the update dialog, a toast with the current
 * version, or an error toast, then signals the settings screen and detaches itself.
 */
package com.solvifen.accounting.activity;

import com.bravilor.core.ValidationUtil;
import com.bravilor.core.util.ToastUtil;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.solvifen.accounting.R;

class SettingUpdateListener implements UmengUpdateListener {
  final SettingActivity activity;

  SettingUpdateListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
    // Status codes not listed here show nothing, but still reach the handler message and listener
    // reset below.
    switch (updateStatus) {
			case 0: // update available
				UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
				break;
			case 1: // already up to date
				ToastUtil.t(activity.getString(R.string.et_new_version) + ": V" + ValidationUtil.getVersionName());
				break;
			case 3: // check failed
				ToastUtil.t(activity.getString(R.string.system_error));
				break;
		}
		activity.handler.sendEmptyMessage(10);
		// Clearing the listener stops a later update check from reporting back into this settings
		// screen.
		UmengUpdateAgent.setUpdateListener(null);
  }
}
