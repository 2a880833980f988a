/*
 * Broadcast receiver that registers the configured app id with the WeChat SDK on every broadcast
 * it receives.
 */
package com.bravilor.wxpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The handle is created without an app id, which is supplied only at registration and read
        // from AppConfig on each broadcast.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null);
        wxApi.registerApp(AppConfig.getAppId());
    }
}
