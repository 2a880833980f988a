/*
 * Applies the server's user-info response to the session. The "payload" is parsed into a UserBO
 * and copied into the session user, which is created if absent. The callback then stores the
 * default book id and uid, registers a push alias for the uid, and saves the user on a background
 * thread. The caller is notified last.
 */
package com.solvifen.accounting.app;

import com.alibaba.fastjson.JSON;
import com.bravilor.core.net.ResponseCallback;
import com.solvifen.accounting.model.UserBO;

import org.json.JSONObject;

class UserInfoCallback implements ResponseCallback {

	final SessionManager session;

	final ResponseCallback callback;

	UserInfoCallback(SessionManager session, ResponseCallback callback) {
		this.session = session;
		this.callback = callback;
	}

	@Override
	public void onError(int statusCode, String message, Object tag, String requestKey) {
		// The wrapped callback may be null, as when SessionManager.init refreshes the user.
		if (callback != null) {
			callback.onError(statusCode, message, tag, requestKey);
		}
	}

	@Override
	public void onFailure(int statusCode, JSONObject response, Object tag, String requestKey) {
		if (callback != null) {
			callback.onFailure(statusCode, response, tag, requestKey);
		}
	}

	@Override
	public void onSuccess(int statusCode, JSONObject response, Object tag, String requestKey) {
		UserBO userInfo = JSON.parseObject(response.optString("payload"), UserBO.class);
		// If the payload does not yield a user, the session is left unchanged and the caller's
		// onSuccess is never called.
		if (userInfo != null) {
			if (session.user == null) {
				session.user = new UserBO();
			}

			session.user.copyProperties(userInfo);
			session.defaultBookId = userInfo.getDefaultBookId();

			session.saveUserId();

			// 添加友盟别名
			session.addUmengAlias(String.valueOf(session.getUserId()));
			session.saveUserInfoToDataBase();

			if (callback != null) {
				callback.onSuccess(statusCode, response, tag, requestKey);
			}
		}
	}
}
