/*
 * Drives the app under Robolectric to check sign-out and push messages. A menu sign-out, and a
 * launch with a stored token the server rejects, must both finish the open screens, clear the
 * stored token and start LoginActivity. A tapped push message must carry its title, link and the
 * signed-in user id in a MsgBO. When the app is not running it reaches the page through
 * EntranceActivity; when MainActivity is running, the page opens on top of it. Topic messages go
 * straight to MyPushIntentService through deliver. The tests share the SessionManager and
 * KeyValueStorage singletons, so each one signs in or seeds a token before launching screens.
 */
package com.solvifen.accounting;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.bravilor.core.manager.KeyValueStorage;
import com.solvifen.accounting.activity.EntranceActivity;
import com.solvifen.accounting.activity.LoginActivity;
import com.solvifen.accounting.activity.MainActivity;
import com.solvifen.accounting.activity.WebViewActivity;
import com.solvifen.accounting.app.SessionManager;
import com.solvifen.accounting.model.MsgBO;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9: sign out (by the menu and on code 8101) and push messages. */
public class SignOutAndPushTest extends AppTestBase {

	/**
	 * Shorthand for the Robolectric application, used both as a Context and as the target of
	 * shadowOf.
	 */
	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	@Test
	public void signOutClosesEveryScreenDropsTheTokenAndOpensSignIn() throws Exception {
		signInNewUser();
		MainActivity main = launch(MainActivity.class);
		// Opens the sliding menu first, then presses btnExit inside it.
		click(main, R.id.sliding_menu_btn);
		click(main, R.id.btnExit);
		assertEquals(LoginActivity.class.getName(), started());
		assertTrue(main.isFinishing());
		// Only the token is dropped: the session copy and the stored tokenKey are null, while uid
		// is still stored.
		assertNull(SessionManager.getInstance().getTokenKey());
		assertNull(KeyValueStorage.getInstance().getValue("tokenKey"));
		assertNotNull(KeyValueStorage.getInstance().getValue("uid"));
	}

	@Test
	public void code8101FromAnyScreenSignsOut() throws Exception {
		// Seeds a token that no sign-in produced and loads it into SessionManager, so
		// MainActivity's requests carry a token the server refuses.
		KeyValueStorage.getInstance().setKV("tokenKey", "token-the-server-forgot");
		SessionManager.getInstance().init(app());
		// WebViewActivity is opened first and stays underneath, so the check shows that screens
		// other than the one that got the refusal are finished too.
		WebViewActivity other = launch(WebViewActivity.class);
		MainActivity main = launch(MainActivity.class);
		assertEquals(LoginActivity.class.getName(), started());
		assertTrue(main.isFinishing() && other.isFinishing());
		assertNull(KeyValueStorage.getInstance().getValue("tokenKey"));
	}

	/**
	 * Builds the message JSON: a msg_id from nanoTime so each call gets a distinct id, a fixed
	 * title and text in body, custom passed through, and the link under extra.linkUrl.
	 */
	private static UMessage push(String custom, String linkUrl) throws Exception {
		return new UMessage(new JSONObject().put("msg_id", "m" + System.nanoTime())
				.put("body", new JSONObject().put("title", "新品上架").put("text", "库存功能上线").put("custom", custom))
				.put("extra", new JSONObject().put("linkUrl", linkUrl)));
	}

	/**
	 * The uid is compared with the current session because the push itself carries none; title and
	 * link must come from the body and extra.
	 */
	private static void assertMessage(Intent intent, String linkUrl) {
		MsgBO msg = intent.getParcelableExtra("msg");
		assertEquals("新品上架", msg.getTitle());
		assertEquals(linkUrl, msg.getLinkUrl());
		assertEquals(SessionManager.getInstance().getUserId(), msg.getUid());
	}

	@Test
	public void tappedMessageOpensThroughTheLauncherWhenTheAppIsNotRunning() throws Exception {
		signInNewUser();
		String link = server.baseUrl() + "/pages/advert2.html";
		// No running task is set up here, so the click is routed through EntranceActivity rather
		// than straight to the page.
		PushAgent.getInstance(app()).handleNotificationClick(app(), push("", link));
		Intent launcher = waitForStarted();
		assertEquals(EntranceActivity.class.getName(), launcher.getComponent().getClassName());
		assertMessage(launcher, link);
		// Each hop is launched by hand: EntranceActivity forwards the same MsgBO to MainActivity,
		// which in turn opens WebViewActivity with it.
		launch(launcher);
		Intent main = waitForStarted();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		launch(main);
		WebViewActivity page = next();
		assertEquals("新品上架", text(page, R.id.tv_title));
		assertMessage(page.getIntent(), link);
	}

	@Test
	public void tappedMessageOpensOnTopOfTheMainScreenWhileTheAppRuns() throws Exception {
		signInNewUser();
		// Fakes one running task whose base activity is MainActivity; this is what makes the click
		// open the page directly on top of it.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.baseActivity = new ComponentName(app(), MainActivity.class);
		task.numActivities = 1;
		shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
		PushAgent.getInstance(app()).handleNotificationClick(app(), push("", "http://static.example/news.html"));
		// Robolectric hands back the newest start first: the page, then the main screen under it.
		Intent page = waitForStarted();
		assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
		assertMessage(page, "http://static.example/news.html");
		assertEquals(MainActivity.class.getName(), started());
	}

	/** Hands a push body to the app's message service the way the push SDK does. */
	private static void deliver(String custom) throws Exception {
		// resolveService returns non-null only when the manifest declares the service, so this
		// fails if MyPushIntentService is not registered.
		Intent intent = new Intent(app(), MyPushIntentService.class);
		assertNotNull(app().getPackageManager().resolveService(intent, 0));
		// The "body" extra holds the whole message as one JSON string, with custom nested inside
		// body; custom may itself be JSON or plain text.
		intent.putExtra("body", new JSONObject().put("body", new JSONObject().put("title", "t").put("custom", custom)).toString());
		// create and startCommand run the service on the intent; waitFor then blocks until the
		// service stops itself, which marks the message as handled.
		MyPushIntentService service = Robolectric.buildService(MyPushIntentService.class, intent).create().startCommand(0, 1).get();
		waitFor(() -> shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void pushTopicsStartAndStopTheNotificationService() throws Exception {
		// No NotificationService is reported running yet, so the startService topic starts it.
		deliver("{\"topic\":\"appName:startService\"}");
		assertEquals(NotificationService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());

		// From here NotificationService is reported as running, so a second startService topic
		// must not start it again; the null next-started service at the end checks this.
		ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
		running.service = new ComponentName(app(), NotificationService.class);
		shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
		deliver("{\"topic\":\"appName:startService\"}");
		// An unknown topic and a body that is not JSON must neither start nor stop anything.
		deliver("{\"topic\":\"other\"}");
		deliver("not json");
		deliver("{\"topic\":\"appName:stopService\"}");
		assertEquals(NotificationService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
		assertNull(shadowOf(app()).getNextStartedService());
	}
}
