/*
 * Wraps an AsyncHttpClient whose requests decode a JSON envelope and pass it to a ResponseCallback
 * on the main thread. Each verb method creates a new EnvelopeHandler holding the caller's
 * requestKey and tag, so one callback can tell concurrent requests apart. The handler classifies a
 * 2xx body by its "code" field. Transport or HTTP failures go to onError together with the status
 * and whatever text is available.
 */
package com.bravilor.core.net;

import android.content.Context;
import android.os.Looper;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * Sends requests on its own client and maps each answer, an envelope {code, msg, payload}, to the
 * callback: code 0 → onSuccess, 1000..8999 → onFailure, 9000 and up → onError(code, msg);
 * an HTTP error → onError(status, body); no answer or no JSON → onError(status or 0, message).
 */
public class NetworkContext {
	/**
	 * Bodies are decoded as UTF-8 whatever charset the response declares.
	 */
	private static final Charset UTF8 = Charset.forName("UTF-8");
	private final Context context;
	/** Each request runs in a context of its own: the client's shared one holds the connection in use, which concurrent requests would overwrite. */
	private final AsyncHttpClient httpClient = new AsyncHttpClient() {
		@Override
		protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
				String contentType, ResponseHandlerInterface responseHandler, Context context) {
			// A BasicHttpContext built on the shared context reads through to it but keeps its own
			// writes, so each request's connection state stays separate.
			return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
		}
	};

	public NetworkContext(Context context) {
		this.context = context;
	}

	public AsyncHttpClient getHttpClient() {
		return httpClient;
	}

	public void get(String url, String requestKey, Object tag, ResponseCallback callback) {
		// The constructor's context is passed with each request, which ties the request to it for
		// the library's cancel-by-context calls.
		httpClient.get(context, url, new EnvelopeHandler(requestKey, tag, callback));
	}

	public void post(String url, HttpEntity body, String contentType, String requestKey, Object tag, ResponseCallback callback) {
		httpClient.post(context, url, body, contentType, new EnvelopeHandler(requestKey, tag, callback));
	}

	public void put(String url, HttpEntity body, String contentType, String requestKey, Object tag, ResponseCallback callback) {
		httpClient.put(context, url, body, contentType, new EnvelopeHandler(requestKey, tag, callback));
	}

	public void put(String url, RequestParams params, String requestKey, Object tag, ResponseCallback callback) {
		httpClient.put(context, url, params, new EnvelopeHandler(requestKey, tag, callback));
	}

	public void del(String url, RequestParams params, String requestKey, Object tag, ResponseCallback callback) {
		// Passes no extra headers; params go in the DELETE request's query.
		httpClient.delete(context, url, null, params, new EnvelopeHandler(requestKey, tag, callback));
	}

	private static class EnvelopeHandler extends AsyncHttpResponseHandler {
		private final String requestKey;
		private final Object tag;
		private final ResponseCallback callback;

		EnvelopeHandler(String requestKey, Object tag, ResponseCallback callback) {
			// Binding to the main looper makes every callback method run on the UI thread.
			super(Looper.getMainLooper());
			this.requestKey = requestKey;
			this.tag = tag;
			this.callback = callback;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] body) {
			JSONObject envelope;
			try {
				// A null body becomes "", which the JSON parser rejects, so an empty 2xx answer
				// ends in onError with the parser's message.
				envelope = new JSONObject(body == null ? "" : new String(body, UTF8));
			} catch (JSONException e) {
				callback.onError(statusCode, e.getMessage(), tag, requestKey);
				return;
			}
			// optInt gives 0 when "code" is missing or not a number, so an envelope without a code
			// takes the success branch.
			int code = envelope.optInt("code");
			if (code == 0) {
				callback.onSuccess(code, envelope, tag, requestKey);
			} else if (code >= 1000 && code < 9000) {
				callback.onFailure(code, envelope, tag, requestKey);
			} else {
				// Codes 1..999, negative codes and 9000 and up all land here; for example code 500
				// becomes onError(500, msg).
				callback.onError(code, envelope.optString("msg"), tag, requestKey);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
			// Prefers the response body as text and falls back to the exception's message; both
			// may be missing, which leaves the message null.
			String message = body != null ? new String(body, UTF8) : error != null ? error.getMessage() : null;
			callback.onError(statusCode, message, tag, requestKey);
		}
	}
}
