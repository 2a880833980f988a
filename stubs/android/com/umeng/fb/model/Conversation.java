/* Stand-in for the Umeng feedback SDK's conversation, which no registry serves: sync() keeps the user's replies
 * on the device (SharedPreferences "umeng_feedback", key "replies", a JSON array) and reports them as sent. */
package com.umeng.fb.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.fb.SyncListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Conversation {
	private final SharedPreferences prefs;
	private final List<Reply> queued = new ArrayList<>();

	public Conversation(Context context) {
		prefs = context.getSharedPreferences("umeng_feedback", Context.MODE_PRIVATE);
	}

	public void addUserReply(String content) {
		queued.add(new Reply(content, Reply.TYPE_USER_REPLY, System.currentTimeMillis()));
	}

	public void sync(final SyncListener listener) {
		final List<Reply> sent = new ArrayList<>(queued);
		queued.clear();
		try {
			JSONArray stored = new JSONArray(prefs.getString("replies", "[]"));
			for (Reply reply : sent) {
				stored.put(new JSONObject().put("content", reply.content).put("type", reply.type).put("created_at", reply.created_at));
			}
			prefs.edit().putString("replies", stored.toString()).commit();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onReceiveDevReply(Collections.<Reply>emptyList());
				listener.onSendUserReply(sent);
			}
		});
	}
}
