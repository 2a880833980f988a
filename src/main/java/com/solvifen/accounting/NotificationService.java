/*
 * A started, unbindable service that only logs its lifecycle calls and returns the base Service
 * result from onStartCommand; MyPushIntentService starts and stops it.
 */
package com.solvifen.accounting;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.log.util.Logger;

public class NotificationService extends Service {
	@Override
	public IBinder onBind(Intent pIntent) {
		Logger.d("onBind");
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Logger.d("onCreate");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.d("onStartCommand");
		return super.onStartCommand(intent, flags, startId);
	}
}
