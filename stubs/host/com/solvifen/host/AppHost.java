/* Host stand-in for the start command: Robolectric in place of a device (not part of the app). */
package com.solvifen.host;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solvifen.accounting.R;
import com.solvifen.accounting.activity.EntranceActivity;
import com.solvifen.accounting.activity.LoginActivity;
import com.solvifen.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host (Robolectric stands in for the device): starts the backend replacement
 * on 127.0.0.1, launches the manifest's launcher activity against it, shows each screen the app
 * starts, and prints which screen is showing. With -Dhost.user=phone:password that user is registered
 * on the backend replacement and signs in on the sign-in screen, so the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
	@Test
	public void run() throws Exception {
		BackendServer server = new BackendServer();
		server.start(Integer.getInteger("backend.port", 0));
		System.setProperty("api.base.url", server.baseUrl());
		System.out.println("Backend replacement at " + server.baseUrl());
		String[] user = System.getProperty("host.user", "").split(":", 2);
		if (user.length == 2) {
			JSONObject sms = post(server.baseUrl() + "/uc/sendSMS4Register", new JSONObject().fluentPut("phone", user[0]));
			post(server.baseUrl() + "/uc/register", new JSONObject().fluentPut("phone", user[0]).fluentPut("password", user[1])
					.fluentPut("verifyCode", server.smsCode(user[0])).fluentPut("token", sms.get("payload")));
		}
		Activity screen = Robolectric.buildActivity(EntranceActivity.class).setup().get();
		System.out.println("Showing: " + screen.getClass().getSimpleName());
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(100); // network answers take real time
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null) {
				screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
				System.out.println("Showing: " + screen.getClass().getSimpleName());
				if (screen instanceof LoginActivity && user.length == 2) {
					((EditText) screen.findViewById(R.id.include_phone).findViewById(R.id.et)).setText(user[0]);
					((EditText) screen.findViewById(R.id.include_password).findViewById(R.id.et)).setText(user[1]);
					screen.findViewById(R.id.tv_confirm).performClick();
				}
			}
		}
		server.stop();
	}

	private static JSONObject post(String url, JSONObject body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
			return JSON.parseObject(scanner.next());
		}
	}
}
