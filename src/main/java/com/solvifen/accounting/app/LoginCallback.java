/*
 * Wraps the caller's callback for the login request and handles only responses whose request key
 * is "uc/login". On success it stores the phone, saves the token from the response "payload" and
 * sets it as a header on the session's API client before forwarding to the caller, so follow-up
 * requests carry the new token.
 */
package com.solvifen.accounting.app;

import com.bravilor.core.net.ResponseCallback;

import org.json.JSONObject;

class LoginCallback implements ResponseCallback {

	final SessionManager session;

	final String phone;

	final ResponseCallback callback;

	LoginCallback(SessionManager session, String phone, ResponseCallback callback) {
		this.session = session;
		this.phone = phone;
		this.callback = callback;
	}

	@Override
	public void onError(int statusCode, String message, Object tag, String requestKey) {
		// Responses for any other request key are dropped and never reach the caller.
		if (requestKey.equals("uc/login")) {
			callback.onError(statusCode, message, tag, requestKey);
		}
	}

	@Override
	public void onFailure(int statusCode, JSONObject response, Object tag, String requestKey) {
		if (requestKey.equals("uc/login")) {
			callback.onFailure(statusCode, response, tag, requestKey);
		}
	}

	@Override
	public void onSuccess(int statusCode, JSONObject response, Object tag, String requestKey) {
		if (requestKey.equals("uc/login")) {
			session.savePhone(phone);
			session.saveTokenKey(response.optString("payload"));

			session.userApi.addHeaderInfo(session.tokenKey);

			callback.onSuccess(statusCode, response, tag, requestKey);
		}
	}
}
