/* Stand-in for the Umeng push SDK's message class, which no registry serves: reads a push body; field names are those the app reads. */
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
	/** msg_id */
	public String a;
	/** title */
	public String g;
	/** text */
	public String h;
	/** custom */
	public String n;
	/** extra, never null */
	public Map<String, String> u = new HashMap<>();

	/** Body: {"msg_id": .., "body": {"title": .., "text": .., "custom": ..}, "extra": {..}} */
	public UMessage(JSONObject json) throws JSONException {
		a = json.optString("msg_id");
		JSONObject body = json.getJSONObject("body");
		g = body.optString("title");
		h = body.optString("text");
		n = body.optString("custom");
		JSONObject extra = json.optJSONObject("extra");
		if (extra != null) {
			for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
				String key = keys.next();
				u.put(key, extra.getString(key));
			}
		}
	}
}
