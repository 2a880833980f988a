/*
 * When push registration completes, registers the current session user id, turned into a string,
 * as the push alias through the session.
 */
package com.solvifen.accounting.activity;

import com.umeng.message.IUmengRegisterCallback;

class MainPushRegisterCallback implements IUmengRegisterCallback {
  final MainActivity activity;

  MainPushRegisterCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void onRegistered(String deviceToken) {
    activity.session.addUmengAlias(String.valueOf(activity.session.getUserId()));
  }
}
