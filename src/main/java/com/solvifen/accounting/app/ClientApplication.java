/*
 * Sets up process-wide services once when the application starts. It initialises the toast,
 * validation and image-loading helpers, the session singleton (which restores the stored token and
 * user), logging and the payment app id. It then configures the push agent with a click handler
 * that routes custom notification actions into message handling.
 */
package com.solvifen.accounting.app;

import com.activeandroid.app.Application;
import com.bravilor.core.ValidationUtil;
import com.bravilor.core.util.ImageLoaderUtil;
import com.bravilor.core.util.ToastUtil;
import com.bravilor.wxpay.AppConfig;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;

/**
 * 记账启动类
 *
 **/
public class ClientApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();

		ToastUtil.init(this);
		ValidationUtil.init(this);

		ImageLoaderUtil.initImageLoader(this);

		// Gives the session the application context, so it outlives any single activity.
		SessionManager.getInstance().init(this);

		com.log.util.Logger.init(false);
		
		AppConfig.setAppId("YOUR_WXPAY_APP_ID");

		PushAgent pushAgent = PushAgent.getInstance(this);
		pushAgent.setDebugMode(false);
		pushAgent.setPushCheck(true);
		UmengNotificationClickHandler notificationClickHandler = new NotificationClickHandler(this);
		pushAgent.setNotificationClickHandler(notificationClickHandler);
	}

}
