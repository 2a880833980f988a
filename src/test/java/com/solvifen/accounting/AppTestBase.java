package com.solvifen.accounting;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bravilor.core.net.ResponseCallback;
import com.solvifen.accounting.app.SessionManager;
import com.solvifen.backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend replacement once on 127.0.0.1 (ephemeral port), points the app at it, and
 * offers the few steps every job test needs: wait for answers, follow started screens, sign in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected static BackendServer server;
	private static final AtomicInteger phones = new AtomicInteger((int) (System.nanoTime() % 1000000));

	@BeforeClass
	public static void startServer() {
		if (server == null) {
			server = new BackendServer();
			server.start(0);
		}
		System.setProperty("api.base.url", server.baseUrl());
	}

	/** A phone number no other test has used. */
	protected static String newPhone() {
		return String.format("139%08d", phones.incrementAndGet() % 100000000);
	}

	/** Runs the main looper until the condition holds (network answers arrive on it). */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) return;
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}

	/** Waits until the latest toast says text. */
	protected static void waitForToast(final String text) throws Exception {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Waits for the next screen the app starts and returns its intent. */
	protected static Intent waitForStarted() throws Exception {
		final Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Does what Android does with a started intent: creates and shows that screen. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T launch(Intent intent) throws Exception {
		Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	protected static <T extends Activity> T launch(Class<T> cls) {
		return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
	}

	protected static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	protected static void click(Activity a, int id) {
		View v = a.findViewById(id);
		assertTrue(v.performClick());
	}

	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Calls the server directly (test setup only); returns the envelope. */
	protected static JSONObject call(String method, String path, String token, Object body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/" + path).openConnection();
		c.setRequestMethod(method);
		if (token != null) c.setRequestProperty("Authorization", token);
		if (body != null) {
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/json");
			try (OutputStream out = c.getOutputStream()) {
				out.write(JSON.toJSONString(body).getBytes("UTF-8"));
			}
		}
		try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
				Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
			return JSON.parseObject(s.hasNext() ? s.next() : "{}");
		}
	}

	/** Registers a user on the server the way the register screen does (SMS code from the server's log). */
	protected static void registerUser(String phone, String password) throws Exception {
		JSONObject sms = call("POST", "uc/sendSMS4Register", null, JSON.parseObject("{\"phone\":\"" + phone + "\"}"));
		JSONObject body = new JSONObject();
		body.put("phone", phone);
		body.put("password", password);
		body.put("verifyCode", server.smsCode(phone));
		body.put("token", sms.getString("payload"));
		assertTrue(call("POST", "uc/register", null, body).getIntValue("code") == 0);
	}

	/** A new registered user, signed in through the app's session (token stored, user info loaded). */
	protected static String signInNewUser() throws Exception {
		String phone = newPhone();
		registerUser(phone, "secret12");
		final SessionManager session = SessionManager.getInstance();
		session.login(phone, "secret12", new ResponseCallback() {
			public void onSuccess(int c, org.json.JSONObject e, Object t, String k) {}
			public void onFailure(int c, org.json.JSONObject e, Object t, String k) {}
			public void onError(int c, String m, Object t, String k) {}
		});
		waitFor(() -> phone.equals(session.getPhone()));
		session.getUserInfo(null);
		waitFor(() -> session.getUser() != null && phone.equals(session.getUser().getPhone()));
		return phone;
	}
}
