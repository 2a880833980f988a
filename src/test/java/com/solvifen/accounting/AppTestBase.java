package com.solvifen.accounting;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bravilor.core.net.ResponseCallback;
import com.bravilor.photopick.PhotoPickActivity;
import com.bravilor.photopick.ViewIds;
import com.solvifen.accounting.app.SessionManager;
import com.solvifen.accounting.model.ActivityItem;
import com.solvifen.accounting.model.MngBO;
import com.solvifen.accounting.view.Text2View;
import com.solvifen.backend.BackendServer;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend replacement once on 127.0.0.1 (ephemeral port), points the app at it, and
 * offers the few steps every job test needs: wait for answers, follow started screens, sign in, set up data.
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

	/** ButterKnife's debouncing flag is static: a test that stops between a click and its re-enabling leaves it off. */
	@Before
	public void enableClicks() throws Exception {
		Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
		enabled.setAccessible(true);
		enabled.set(null, true);
	}

	/** Lets answers under way arrive before the test ends (arriving in the next test's setup, they crash it). */
	@After
	public void letAnswersArrive() throws Exception {
		waitFor(() -> {
			Thread.sleep(20);
			return shadowOf(Looper.getMainLooper()).isIdle() && Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
					.noneMatch(e -> e.getClassName().startsWith("com.loopj.android.http.AsyncHttpRequest") || e.getClassName().startsWith("android.os.AsyncTask"));
		});
	}

	/** A phone number no other test has used. */
	protected static String newPhone() {
		return String.format("139%08d", phones.incrementAndGet() % 100000000);
	}

	/** Runs the main looper until the condition holds (network answers arrive on it). */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			idle();
			if (condition.call()) return;
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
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

	/** The class name of the next screen the app starts. */
	protected static String started() throws Exception {
		return waitForStarted().getComponent().getClassName();
	}

	/** Shows the next screen the app starts. */
	protected static <T extends Activity> T next() throws Exception {
		return launch(waitForStarted());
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

	/** Hands the result of screen, started for a result, back to from. */
	protected static void answer(Activity from, Activity screen) {
		shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
	}

	/** Waits for screen to close and hands its result back to from. */
	protected static void back(Activity from, Activity screen) throws Exception {
		waitFor(screen::isFinishing);
		answer(from, screen);
		idle();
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

	protected static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** The text of view id in the row at position, as the list's adapter binds it. */
	protected static String rowText(ListView lv, int position, int id) {
		return text(lv.getAdapter().getView(position, null, lv), id);
	}

	protected static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private static List<View> all(View v, List<View> out) {
		out.add(v);
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), out);
		return out;
	}

	/** {list, position} of the row named name in a shown list of root, or null. */
	private static Object[] row(View root, String name) {
		for (View v : all(root, new ArrayList<>())) {
			if (!(v instanceof AdapterView) || !v.isShown()) continue;
			AdapterView<?> l = (AdapterView<?>) v;
			for (int i = 0; l.getAdapter() != null && i < l.getAdapter().getCount(); i++) {
				Object o = l.getAdapter().getItem(i);
				String n = o instanceof MngBO ? ((MngBO) o).getName() : o instanceof ActivityItem ? ((ActivityItem) o).getDesc() : String.valueOf(o);
				if (name.equals(n)) return new Object[]{l, i};
			}
		}
		return null;
	}

	/** Waits for the row named name in a list of root and taps it; returns that list. */
	protected static AdapterView<?> tapRow(View root, String name) throws Exception {
		final Object[][] hit = new Object[1][];
		waitFor(() -> (hit[0] = row(root, name)) != null);
		AdapterView<?> l = (AdapterView<?>) hit[0][0];
		int pos = (Integer) hit[0][1];
		l.performItemClick(l.getChildAt(pos - l.getFirstVisiblePosition()), pos, pos);
		return l;
	}

	/** Picks the row named name on the list screen that field opens (after tapping tab); returns that list. */
	protected static AdapterView<?> pick(Activity host, View field, String name, int... tab) throws Exception {
		assertTrue(field.performClick());
		Activity list = next();
		for (int t : tab) list.findViewById(t).performClick();
		AdapterView<?> l = tapRow(list.getWindow().getDecorView(), name);
		assertTrue(list.isFinishing());
		answer(host, list);
		return l;
	}

	/** Swipes row pos of the list open as a finger does and taps the menu button at index button. */
	protected static void swipeMenu(ListView l, int pos, int button) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // lets the list lay out its new rows
		View row = l.getChildAt(pos - l.getFirstVisiblePosition());
		float y = row.getTop() + row.getHeight() / 2f, w = l.getWidth();
		long t = SystemClock.uptimeMillis();
		touch(l, t, MotionEvent.ACTION_DOWN, w * 0.9f, y);
		for (float x = w * 0.8f; x > w * 0.1f; x -= w * 0.1f) touch(l, t, MotionEvent.ACTION_MOVE, x, y);
		touch(l, t, MotionEvent.ACTION_UP, w * 0.1f, y);
		assertTrue(row.getScrollX() > 0);
		assertTrue(((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(button).performClick());
	}

	private static void touch(View v, long t, int action, float x, float y) {
		MotionEvent e = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	/** Sets a date field through its date dialog. */
	protected static void pickDate(Activity a, int id, Calendar day) {
		assertTrue(((Text2View) a.findViewById(id)).getContentView().performClick());
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
		idle();
	}

	/** A media store holding one picture in the folder "Camera". */
	public static class Media extends ContentProvider {
		static String path;

		@Override public boolean onCreate() { return true; }

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(projection);
			c.addRow(new Object[]{1, path, "Camera"});
			return c;
		}

		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	/** Makes picture the one picture of the media store. */
	protected static void mediaStore(File picture) {
		Media.path = picture.getPath();
		Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
	}

	/** Takes the gallery in the camera/gallery dialog just shown, picks the media store's picture and hands it to host. */
	protected static void pickPicture(Activity host) throws Exception {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		PhotoPickActivity picker = next();
		GridView grid = picker.findViewById(ViewIds.gridView);
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
		grid.getAdapter().getView(1, null, grid).findViewById(ViewIds.check).performClick();
		shadowOf(picker).clickMenuItem(ViewIds.action_finish);
		answer(host, picker);
	}

	/** A JSON object of the key, value pairs kv. */
	protected static JSONObject json(Object... kv) {
		JSONObject o = new JSONObject();
		for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
		return o;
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

	/** Asserts that the envelope's code is 0 and returns it. */
	protected static JSONObject ok(JSONObject envelope) {
		assertEquals(envelope.toJSONString(), 0, envelope.getIntValue("code"));
		return envelope;
	}

	protected static String token() {
		return SessionManager.getInstance().getTokenKey();
	}

	/** Calls path of the session's default book with the session's token; asserts code 0 and returns the payload. */
	protected static Object api(String method, String path, Object body) throws Exception {
		return ok(call(method, "books/" + SessionManager.getInstance().getUserDefaultBookId() + "/" + path, token(), body)).get("payload");
	}

	/** Posts a record of the key, value pairs kv to path of the book; returns its id. */
	protected static int post(String path, Object... kv) throws Exception {
		return ((JSONObject) api("POST", path, json(kv))).getIntValue("id");
	}

	protected static JSONArray list(String path) throws Exception {
		return (JSONArray) api("GET", path, null);
	}

	/** Registers a new user on the server the way the register screen does (SMS code from the server's log); returns the phone. */
	protected static String newUser() throws Exception {
		String phone = newPhone();
		JSONObject sms = call("POST", "uc/sendSMS4Register", null, json("phone", phone));
		ok(call("POST", "uc/register", null, json("phone", phone, "password", "secret12", "verifyCode", server.smsCode(phone),
				"token", sms.getString("payload"))));
		return phone;
	}

	/** The token of a sign-in on the server. */
	protected static String login(String phone) throws Exception {
		return ok(call("POST", "uc/login", null, json("phone", phone, "password", "secret12"))).getString("payload");
	}

	/** Another new user's promo code and its QR image. */
	protected static JSONObject promoOfNewUser() throws Exception {
		return ok(call("GET", "discount/promoCode", login(newUser()), null)).getJSONObject("payload");
	}

	/** Gives the signed-in user another new user's coupon; returns its id. */
	protected static int redeemOthersCode() throws Exception {
		String code = promoOfNewUser().getString("promoCode");
		return ok(call("POST", "discount/promoCode", token(), json("promoCode", code))).getJSONObject("payload").getIntValue("id");
	}

	/** Makes the signed-in user VIP1 for a month through a free order: another user's coupon pays it. */
	protected static void becomeVip() throws Exception {
		JSONArray discounts = new JSONArray();
		discounts.add(redeemOthersCode());
		ok(call("POST", "vip/prepay", token(), json("vipLevel", "1", "duration", "1", "discounts", discounts, "platform", "alipay")));
	}

	/** A new registered user, signed in through the app's session (token stored, the user's own info loaded). */
	protected static String signInNewUser() throws Exception {
		String phone = newUser();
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
