package com.bravilor.core.net;

import org.json.JSONObject;

/**
 * Result of one request, on the main thread. tag is the object given with the request, requestKey
 * its key. See NetworkContext for which method fires.
 */
public interface ResponseCallback {
	void onSuccess(int code, JSONObject response, Object tag, String requestKey);

	void onFailure(int code, JSONObject response, Object tag, String requestKey);

	void onError(int code, String message, Object tag, String requestKey);
}
