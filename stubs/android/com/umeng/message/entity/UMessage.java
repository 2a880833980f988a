/* Stand-in for the Umeng push SDK's message class, which no registry serves: reads a push body; fields under the SDK's public names. */
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
	public String msg_id;
	public String title;
	public String text;
	public String custom;
	/** Never null. */
	public Map<String, String> extra = new HashMap<>();

	/** Body: {"msg_id": .., "body": {"title": .., "text": .., "custom": ..}, "extra": {..}} */
	public UMessage(JSONObject json) throws JSONException {
		msg_id = json.optString("msg_id");
		JSONObject body = json.getJSONObject("body");
		title = body.optString("title");
		text = body.optString("text");
		custom = body.optString("custom");
		JSONObject extraJson = json.optJSONObject("extra");
		if (extraJson != null) {
			for (Iterator<String> keys = extraJson.keys(); keys.hasNext(); ) {
				String key = keys.next();
				extra.put(key, extraJson.getString(key));
			}
		}
	}
}
