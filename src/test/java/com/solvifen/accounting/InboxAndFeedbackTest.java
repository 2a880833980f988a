/*
 * Checks the message inbox and the feedback screen, both opened from MainActivity's buttons.
 * Messages are stored by running a WebViewActivity through setup, pause and stop with the message
 * as an extra, and one message is saved directly for another user id. The inbox must show the
 * signed-in user's messages once per mid, newest first, and open a tapped one in WebViewActivity.
 * Feedback rejects blank text, then sends and closes.
 */
package com.solvifen.accounting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.solvifen.accounting.activity.FeedbackActivity;
import com.solvifen.accounting.activity.MainActivity;
import com.solvifen.accounting.activity.MsgActivity;
import com.solvifen.accounting.activity.WebViewActivity;
import com.solvifen.accounting.app.SessionManager;
import com.solvifen.accounting.model.MsgBO;
import com.solvifen.accounting.util.DateUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 7: the message inbox (J8.3) and feedback (J8.4), opened from the side menu. */
public class InboxAndFeedbackTest extends AppTestBase {

	/** Opens a message the way a notification tap does, then leaves it (the app keeps it then). */
	private static void openAndLeave(MsgBO msg) {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("msg", msg);
		// Setup, then pause and stop, runs the activity through the steps where the message is
		// kept.
		Robolectric.buildActivity(WebViewActivity.class, open).setup().pause().stop();
	}

	@Test
	public void inboxListsTheUsersStoredMessages() throws Exception {
		signInNewUser();
		MainActivity main = launch(MainActivity.class);
		click(main, R.id.btnMsg);
		MsgActivity empty = next();
		// With no messages stored yet, the inbox shows an empty-list toast.
		waitForToast("当前暂无消息");
		empty.finish();

		int uid = SessionManager.getInstance().getUserId();
		long date = DateUtil.str2Date("2024年03月05日");
		MsgBO msg = MsgHelper.convertMsg("到货通知", "新货已入库", date, "m-" + uid, uid, null);
		openAndLeave(msg);
		// The same mid is opened twice, yet the inbox later shows it once.
		openAndLeave(msg);
		openAndLeave(MsgHelper.convertMsg("月结提醒", "请核对账目", date + 86400000L, "n-" + uid, uid, null));
		// This message belongs to uid + 1, so the signed-in user's inbox must not list it.
		MsgHelper.convertMsg("别人的消息", "x", date, "o-" + uid, uid + 1, null).save();

		click(main, R.id.btnMsg);
		MsgActivity inbox = next();
		ListView lv = (ListView) inbox.findViewById(R.id.lvListView);
		waitFor(() -> lv.getCount() > 0);
		// Two rows, one for each of this user's mids; the one dated a day later comes first.
		assertEquals(2, lv.getCount());
		assertEquals("月结提醒", text(lv.getAdapter().getView(0, null, lv), R.id.tv_first));
		View row = lv.getAdapter().getView(1, null, lv);
		assertEquals("到货通知", text(row, R.id.tv_first));
		assertEquals("新货已入库", text(row, R.id.tv_content));
		assertEquals("2024年03月05日", text(row, R.id.tv_second));

		lv.performItemClick(row, 1, 1);
		// Tapping the older row must start WebViewActivity with that same message.
		Intent web = waitForStarted();
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("m-" + uid, ((MsgBO) web.getParcelableExtra("msg")).getMid());
	}

	@Test
	public void feedbackIsSentAndTheScreenCloses() throws Exception {
		signInNewUser();
		MainActivity main = launch(MainActivity.class);
		click(main, R.id.btnFeedback);
		FeedbackActivity feedback = next();
		// Spaces alone count as empty feedback.
		type(feedback, R.id.et_feedback, "   ");
		click(feedback, R.id.tv_confirm);
		waitForToast("请输入反馈内容");

		type(feedback, R.id.et_feedback, "希望支持导出");
		click(feedback, R.id.tv_confirm);
		waitForToast("反馈已发送");
		assertTrue(feedback.isFinishing());
		// The sent text ends up in the replies entry of this preferences file.
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("umeng_feedback", Context.MODE_PRIVATE)
				.getString("replies", "").contains("希望支持导出"));
	}
}
