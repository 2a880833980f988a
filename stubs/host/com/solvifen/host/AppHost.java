package com.solvifen.host;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.solvifen.accounting.activity.EntranceActivity;
import com.solvifen.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host (Robolectric stands in for the device): starts the backend replacement
 * on 127.0.0.1, launches the manifest's launcher activity against it, shows each screen the app
 * starts, and prints which screen is showing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
	@Test
	public void run() throws Exception {
		BackendServer server = new BackendServer();
		server.start(Integer.getInteger("backend.port", 0));
		System.setProperty("api.base.url", server.baseUrl());
		System.out.println("Backend replacement at " + server.baseUrl());
		Activity screen = Robolectric.buildActivity(EntranceActivity.class).setup().get();
		System.out.println("Showing: " + screen.getClass().getSimpleName());
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null) {
				screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
				System.out.println("Showing: " + screen.getClass().getSimpleName());
			}
		}
		server.stop();
	}
}
