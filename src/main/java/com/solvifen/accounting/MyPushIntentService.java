/*
 * Handles incoming push messages. It parses the "body" extra as JSON into a UMessage, logs its
 * parts, and reports the click. It then reads a "topic" from the custom JSON payload to start or
 * stop NotificationService. A start happens only when the service is not already running, and a
 * stop only when it is. Any parse or lookup failure is caught and logged by its message.
 */
package com.solvifen.accounting;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.UTrack;
import com.umeng.message.UmengBaseIntentService;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class MyPushIntentService extends UmengBaseIntentService
{
	private static final String TAG = MyPushIntentService.class.getName();

	@Override
	protected void onMessage(Context context, Intent intent)
	{
		super.onMessage(context, intent);
		try
		{
			String body = intent.getStringExtra("body");
			UMessage message = new UMessage(new JSONObject(body));
			com.umeng.a.a.a.d(TAG, "message=" + body); // 消息体
			com.umeng.a.a.a.d(TAG, "custom=" + message.custom); // 自定义消息的内容
			com.umeng.a.a.a.d(TAG, "title=" + message.title); // 通知标题
			com.umeng.a.a.a.d(TAG, "text=" + message.text); // 通知内容
			UTrack.getInstance(getApplicationContext()).trackMsgClick(message);

			// The custom field must itself be a JSON object with a "topic" string. If it is
			// missing, getString throws and the catch skips the service step, though the click was
			// already tracked.
			JSONObject customObj = new JSONObject(message.custom);
			String topic = customObj.getString("topic");
			com.umeng.a.a.a.d(TAG, "topic=" + topic); // 自定义topic
			// the topic starts or stops the notification service
			if (topic != null && topic.equals("appName:startService"))
			{
				boolean isRunning = ServiceUtil.isServiceRunning(context, NotificationService.class.getName());
				if (!isRunning)
				{
					Intent serviceIntent = new Intent();
					serviceIntent.setClass(context, NotificationService.class);
					context.startService(serviceIntent);
				}
			}
			else if (topic != null && topic.equals("appName:stopService"))
			{
				boolean isRunning = ServiceUtil.isServiceRunning(context, NotificationService.class.getName());
				if (isRunning)
				{
					Intent serviceIntent = new Intent();
					serviceIntent.setClass(context, NotificationService.class);
					context.stopService(serviceIntent);
				}
			}
		}
		catch (Exception e)
		{
			com.umeng.a.a.a.e(TAG, e.getMessage());
		}
	}
}
