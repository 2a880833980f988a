/*
 * Drives the entry screens against the test server. The splash screen routes to LoginActivity or
 * MainActivity depending on whether a token is stored. Sign-in checks its fields, then stores the
 * token, the user and a default book. The SMS-code screen either registers a phone or resets its
 * password. signIn and smsFlow fill inputs nested inside include layouts and press confirm;
 * results are read from toasts, the next started screen, SessionManager, KeyValueStorage and the
 * local UserBO table.
 */
package com.solvifen.accounting;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.EditText;

import com.activeandroid.query.Select;
import com.bravilor.core.manager.KeyValueStorage;
import com.solvifen.accounting.activity.EntranceActivity;
import com.solvifen.accounting.activity.LoginActivity;
import com.solvifen.accounting.activity.MainActivity;
import com.solvifen.accounting.activity.RegisterActivity;
import com.solvifen.accounting.app.SessionManager;
import com.solvifen.accounting.model.UserBO;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Issue 2: launch, sign in, register and reset a password, against the backend replacement. */
public class StartAndSignInTest extends AppTestBase {

	/** Ends the register screen's minute-long countdown thread before its ticks reach later tests. */
	@After
	public void stopCountdowns() throws Exception {
		// Threads are matched by stack frame, not by name: any thread currently running inside a
		// class whose name ends in RegisterCountdownRunnable. join waits until that thread has
		// exited after the interrupt.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (Arrays.stream(t.getStackTrace()).anyMatch(e -> e.getClassName().endsWith("RegisterCountdownRunnable"))) {
				t.interrupt();
				t.join();
			}
		}
	}

	/**
	 * Each input is a reused include layout, so the same inner id (et or editContent) is looked up
	 * inside its container to tell phone from password.
	 */
	private static EditText field(Activity a, int container, int id) {
		return (EditText) a.findViewById(container).findViewById(id);
	}

	private static void signIn(LoginActivity login, String phone, String password) {
		field(login, R.id.include_phone, R.id.et).setText(phone);
		field(login, R.id.include_password, R.id.et).setText(password);
		click(login, R.id.tv_confirm);
	}

	/** The splash fades the logo in for 2.3 s (Robolectric plays it while showing the screen), then routes. */
	private static Intent splashRoute() throws Exception {
		// The uptime clock is read before the launch so that the whole fade counts toward the 2300
		// ms check.
		long before = SystemClock.uptimeMillis();
		EntranceActivity splash = launch(EntranceActivity.class);
		Intent next = waitForStarted();
		assertTrue(SystemClock.uptimeMillis() - before >= 2300);
		assertTrue(splash.isFinishing());
		return next;
	}

	@Test
	public void launchOpensSignInWithoutTokenAndMainWithOne() throws Exception {
		// Nothing is stored at first, so the route opens LoginActivity.
		assertTrue(launch(splashRoute()) instanceof LoginActivity);

		// Stores a token and reloads the session from storage, so the same splash now routes to
		// MainActivity.
		KeyValueStorage.getInstance().setKV("tokenKey", "stored-token");
		SessionManager.getInstance().init(RuntimeEnvironment.getApplication());
		assertEquals(MainActivity.class.getName(), splashRoute().getComponent().getClassName());
	}

	@Test
	public void signInStoresTokenAndUserAndOpensMain() throws Exception {
		String phone = newUser();
		LoginActivity login = launch(LoginActivity.class);

		// Validations in order: both fields empty, then a five-digit phone with a bad format, then
		// a valid phone with a wrong password, each reported by its own toast.
		click(login, R.id.tv_confirm);
		waitForToast("手机号或密码不能为空");
		signIn(login, "12345", "secret12");
		waitForToast("手机号格式不正确");
		signIn(login, phone, "wrong-one");
		waitForToast("密码错误");
		// The two clear buttons empty the phone and password fields.
		click(login, R.id.iv_phone_clear);
		click(login, R.id.iv_psw_clear);
		assertEquals("", field(login, R.id.include_phone, R.id.et).getText().toString());
		assertEquals("", field(login, R.id.include_password, R.id.et).getText().toString());

		// On success the token is both stored and in the session, and the default book id is
		// positive. The UserBO row may be written later, hence the waitFor before its phone is
		// read.
		signIn(login, phone, "secret12");
		assertEquals(MainActivity.class.getName(), started());
		String token = KeyValueStorage.getInstance().getValue("tokenKey");
		assertNotNull(token);
		assertEquals(token, SessionManager.getInstance().getTokenKey());
		final int uid = SessionManager.getInstance().getUserId();
		assertTrue(SessionManager.getInstance().getUserDefaultBookId() > 0);
		waitFor(() -> new Select().from(UserBO.class).where("uid=?", uid).executeSingle() != null);
		assertEquals(phone, ((UserBO) new Select().from(UserBO.class).where("uid=?", uid).executeSingle()).getPhone());
	}

	/** Runs the SMS-code flow of RegisterActivity in the given mode; returns the screen. */
	private static RegisterActivity smsFlow(LoginActivity login, int button, String phone, String password, boolean rightCode) throws Exception {
		// button picks the mode: tv_register and tv_forgot_password both open RegisterActivity.
		click(login, button);
		RegisterActivity screen = next();
		field(screen, R.id.phone, R.id.editContent).setText(phone);
		// The SMS token from before sending is kept, so the wait ends only on a new token and not
		// on one left from an earlier send.
		String before = SessionManager.getInstance().getSMSTokenKey();
		click(screen, R.id.sendCodeButton);
		waitFor(() -> SessionManager.getInstance().getSMSTokenKey() != null && !SessionManager.getInstance().getSMSTokenKey().equals(before));
		String code = server.smsCode(phone);
		// For a wrong code, any six digits unlike the real one are typed: 000000, or 111111 when
		// the real code is 000000.
		type(screen, R.id.sms, rightCode ? code : (code.equals("000000") ? "111111" : "000000"));
		field(screen, R.id.pass, R.id.editContent).setText(password);
		field(screen, R.id.repeat, R.id.editContent).setText(password);
		click(screen, R.id.next_step);
		return screen;
	}

	@Test
	public void registerWithSmsCodeReturnsThePhoneToSignIn() throws Exception {
		LoginActivity login = launch(LoginActivity.class);
		String phone = newPhone();
		// The wrong code is refused, and that screen is finished by hand before retrying with the
		// same phone.
		RegisterActivity wrong = smsFlow(login, R.id.tv_register, phone, "secret12", false);
		waitForToast("验证码错误");
		wrong.finish();

		RegisterActivity screen = smsFlow(login, R.id.tv_register, phone, "secret12", true);
		waitForToast("用户注册成功");
		assertTrue(screen.isFinishing());
		// After answer, the login screen's phone field holds the number just registered.
		answer(login, screen);
		assertEquals(phone, field(login, R.id.include_phone, R.id.et).getText().toString());

		// Asking for a code for the same phone again is refused as already registered.
		click(login, R.id.tv_register);
		RegisterActivity again = next();
		field(again, R.id.phone, R.id.editContent).setText(phone);
		click(again, R.id.sendCodeButton);
		waitForToast("当前手机号码已被注册");
	}

	@Test
	public void resetPasswordThenSignInWithTheNewOne() throws Exception {
		String phone = newUser();
		LoginActivity login = launch(LoginActivity.class);
		// Reset uses the forgot-password button with a new password; the sign-in that follows
		// proves it was saved.
		smsFlow(login, R.id.tv_forgot_password, phone, "newpass99", true);
		waitForToast("密码重置成功");

		signIn(login, phone, "newpass99");
		assertEquals(MainActivity.class.getName(), started());
	}
}
