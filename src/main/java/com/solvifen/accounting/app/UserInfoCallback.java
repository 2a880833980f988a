package com.solvifen.accounting.app;

import com.alibaba.fastjson.JSON;
import com.bravilor.core.net.ResponseCallback;
import com.solvifen.accounting.model.UserBO;

import org.json.JSONObject;

/**
 * The caller's callback may be null, because init passes null.
 */
class UserInfoCallback implements ResponseCallback {

	final SessionManager session;

	final ResponseCallback callback;

	UserInfoCallback(SessionManager session, ResponseCallback callback) {
		this.session = session;
		this.callback = callback;
	}

	@Override
	public void onError(int statusCode, String response, Object data, String tag) {
		if (callback != null) {
			callback.onError(statusCode, response, data, tag);
		}
	}

	@Override
	public void onFailure(int statusCode, JSONObject data, Object rawData, String tag) {
		if (callback != null) {
			callback.onFailure(statusCode, data, rawData, tag);
		}
	}

	@Override
	public void onSuccess(int statusCode, JSONObject data, Object rawData, String tag) {
		UserBO userInfo = JSON.parseObject(data.optString("payload"), UserBO.class);
		// If parsing gives null, the session is not updated and onSuccess is not forwarded.
		if (userInfo != null) {
			if (session.user == null) {
				session.user = new UserBO();
			}

			// Copies into the existing user object and creates one only when none exists.
			session.user.copyProperties(userInfo);
			session.defaultBookId = userInfo.getDefaultBookId();

			// Both the saved uid and the alias read getUserId, so they must come after the copy.
			session.saveUserId();

			// 添加友盟别名
			session.addUmengAlias(String.valueOf(session.getUserId()));
			session.saveUserInfoToDataBase();

			if (callback != null) {
				callback.onSuccess(statusCode, data, rawData, tag);
			}
		}
	}
}
