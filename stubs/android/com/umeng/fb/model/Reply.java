/* Stand-in for the Umeng feedback SDK's reply, which no registry serves: one message of a feedback conversation. */
package com.umeng.fb.model;

public class Reply {
	public static final String TYPE_USER_REPLY = "user_reply";
	public final String content;
	public final String type;
	public final long created_at;

	public Reply(String content, String type, long created_at) {
		this.content = content;
		this.type = type;
		this.created_at = created_at;
	}
}
