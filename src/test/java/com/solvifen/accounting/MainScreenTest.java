/*
 * Exercises the main screen against the test server. The menu button and drag() open and close the
 * side drawer, whose entries each start their screen. Records posted before launch, dated by at()
 * into the current day, month or year, drive the home totals for each period, and tiles start
 * journals with filters. Adverts and messages open as web pages, and start-up shows no dialog when
 * no update is offered.
 */
package com.solvifen.accounting;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;

import com.bravilor.slidingmenu.DragLayout;
import com.solvifen.accounting.activity.AccountBookMngActivity;
import com.solvifen.accounting.activity.AccountingActivity;
import com.solvifen.accounting.activity.FeedbackActivity;
import com.solvifen.accounting.activity.FormActivity;
import com.solvifen.accounting.activity.MainActivity;
import com.solvifen.accounting.activity.MsgActivity;
import com.solvifen.accounting.activity.MyCouponActivity;
import com.solvifen.accounting.activity.SettingActivity;
import com.solvifen.accounting.activity.StorageActivity;
import com.solvifen.accounting.activity.TransactionActivity;
import com.solvifen.accounting.activity.VipInfoActivity;
import com.solvifen.accounting.activity.WebViewActivity;
import com.solvifen.accounting.app.SessionManager;
import com.solvifen.accounting.model.MsgBO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9: the main screen's side menu, home dashboard, web pages and update check. */
public class MainScreenTest extends AppTestBase {

	private static long at(int month, int day) {
		Calendar c = Calendar.getInstance();
		// A negative month or a day of zero keeps the current value, so at(-1, 0) is now and
		// at(-1, 5) is the fifth of this month.
		if (month >= 0) c.set(Calendar.MONTH, month);
		if (day > 0) c.set(Calendar.DATE, day);
		return c.getTimeInMillis();
	}

	/** A horizontal drag across the layout from x0 to x1. */
	private static void drag(View v, float x0, float x1) {
		long t = SystemClock.uptimeMillis();
		// Every event uses y = 300 and zero meta state and shares the down time t, so the sequence
		// reads as one gesture.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, 300, 0));
		for (int i = 1; i <= 5; i++) {
			// Five moves 10 ms apart cover equal fifths of the distance, so dragging from 20 to
			// 250 advances 46 pixels a step.
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 5, 300, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x1, 300, 0));
	}

	@Test
	public void sideMenuShowsTheUserOpensByButtonAndDragAndReachesEachScreen() throws Exception {
		String phone = signInNewUser();
		MainActivity main = launch(MainActivity.class);
		// A fresh user has no nickname or VIP level, so both views are hidden and only the phone
		// number shows.
		assertEquals(phone, text(main, R.id.tv_phone));
		assertEquals(View.GONE, main.findViewById(R.id.tvVipLevel).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.tv_nickname).getVisibility());

		DragLayout panel = (DragLayout) main.findViewById(R.id.dragLayout);
		click(main, R.id.sliding_menu_btn);
		assertTrue(panel.isOpen());
		click(main, R.id.sliding_menu_btn);
		assertFalse(panel.isOpen());
		drag(panel, 20, 250);
		assertTrue(panel.isOpen());
		drag(panel, 250, 20);
		assertFalse(panel.isOpen());
		drag(panel, 20, 250);
		// With the drawer open, back closes it rather than finishing the activity.
		main.onBackPressed();
		assertFalse(panel.isOpen() || main.isFinishing());

		int[] entries = {R.id.iv_avatar, R.id.btnAccountBookManage, R.id.btnFormManage, R.id.btnStorage, R.id.btnSetting,
				R.id.btnMsg, R.id.btnMyCoupon, R.id.btnFeedback};
		Class<?>[] screens = {VipInfoActivity.class, AccountBookMngActivity.class, FormActivity.class, StorageActivity.class,
				SettingActivity.class, MsgActivity.class, MyCouponActivity.class, FeedbackActivity.class};
		// entries and screens pair by index, so both arrays must keep the same order and length.
		for (int i = 0; i < entries.length; i++) {
			click(main, entries[i]);
			assertEquals(screens[i].getName(), started());
		}

		// A nickname and a VIP level (VIP1 bought with another user's promo coupon) show on the next start.
		becomeVip();
		ok(call("PUT", "uc/users", token(), json("name", "小李")));
		// Refreshes the cached user from the server; the wait covers the asynchronous answer
		// before a new activity reads it.
		SessionManager.getInstance().getUserInfo(null);
		waitFor(() -> SessionManager.getInstance().getUser().getVipLevel() == 1);
		MainActivity again = launch(MainActivity.class);
		assertEquals("VIP1", text(again, R.id.tvVipLevel));
		assertEquals(View.VISIBLE, again.findViewById(R.id.tvVipLevel).getVisibility());
		assertEquals("小李", text(again, R.id.tv_nickname));
		assertEquals(View.VISIBLE, again.findViewById(R.id.tv_nickname).getVisibility());
	}

	private static void assertTotals(Activity a, String... yuan) {
		int[] ids = {R.id.tv_earn, R.id.tv_pay, R.id.tv_get, R.id.tv_post, R.id.tv_money_balance};
		// Each value is matched to ids in order with "¥" prepended, so yuan must hold at least
		// five entries.
		for (int i = 0; i < ids.length; i++) assertEquals("¥" + yuan[i], text(a, ids[i]));
	}

	@Test
	public void homeShowsTheBookAndServerTotalsPerPeriodAndTilesOpenTheirScreens() throws Exception {
		signInNewUser();
		ok(call("PUT", "books/" + SessionManager.getInstance().getUserDefaultBookId(), token(), json("name", "小店账本")));
		int cash = post("settings/accounts", "name", "现金", "typeDetail", 8);
		int receivable = post("settings/accounts", "name", "应收账款", "typeDetail", 1);
		int payable = post("settings/accounts", "name", "应付账款", "typeDetail", 6);
		int sales = post("settings/inoutTypes", "name", "销售", "type", 1);
		int goods = post("settings/inoutTypes", "name", "进货", "type", 2);
		Calendar now = Calendar.getInstance();
		// A day and month that still fall in this month and year: the 2nd if today is the 1st,
		// else the 1st; February if this is January, else January.
		int otherDay = now.get(Calendar.DATE) == 1 ? 2 : 1, otherMonth = now.get(Calendar.MONTH) == 0 ? 1 : 0;
		post("bookkeeping/income", "amount", 100, "accountId", cash, "inoutTypeId", sales, "tradeTime", at(-1, 0));
		post("bookkeeping/expense", "amount", 30, "accountId", cash, "inoutTypeId", goods, "tradeTime", at(-1, 0));
		post("bookkeeping/income", "amount", 50, "accountId", receivable, "inoutTypeId", sales, "tradeTime", at(-1, otherDay));
		post("bookkeeping/expense", "amount", 20, "accountId", payable, "inoutTypeId", goods, "tradeTime", at(otherMonth, 15));
		// Dated 400 days back, this income lies outside every period and reaches no total.
		post("bookkeeping/income", "amount", 9, "accountId", cash, "inoutTypeId", sales, "tradeTime", at(-1, 0) - 400L * 86400000);

		MainActivity main = launch(MainActivity.class);
		waitFor(() -> text(main, R.id.tv_title).equals("小店账本") && !text(main, R.id.tv_money_balance).isEmpty());
		// Today counts 100 income and 30 expense in cash: 100 − 30 = 70.
		assertTotals(main, "100", "-30", "0", "0", "70");
		main.findViewById(R.id.rb_month).performClick();
		// The month adds the 50 on the receivable account from another day: 70 + 50 = 120.
		assertTotals(main, "100", "-30", "50", "0", "120");
		main.findViewById(R.id.rb_year).performClick();
		// The year also takes the 20 on the payable account from another month: 120 − 20 = 100.
		assertTotals(main, "100", "-30", "50", "-20", "100");
		main.findViewById(R.id.rb_today).performClick();
		assertEquals(R.id.rb_today, ((RadioGroup) main.findViewById(R.id.rg_date)).getCheckedRadioButtonId());
		assertTotals(main, "100", "-30", "0", "0", "70");
		waitFor(() -> ((ViewPager) main.findViewById(R.id.vp_advert)).getAdapter().getCount() == 2); // the adverts arrive in their own answer

		int[] tiles = {R.id.ll_earn, R.id.ll_pay, R.id.ll_get, R.id.ll_post};
		// Each pair is the accountType and basicType extra the tile must send, with −1 where that
		// filter is not set.
		int[][] filters = {{-1, 1}, {-1, 2}, {1, -1}, {6, -1}};
		for (int i = 0; i < tiles.length; i++) {
			click(main, tiles[i]);
			Intent journal = waitForStarted();
			assertEquals(TransactionActivity.class.getName(), journal.getComponent().getClassName());
			assertEquals(filters[i][0], journal.getIntExtra("accountType", 0));
			assertEquals(filters[i][1], journal.getIntExtra("basicType", 0));
		}

		// Back from the bookkeeping screen reloads the totals.
		click(main, R.id.ll_add);
		Intent add = waitForStarted();
		assertEquals(AccountingActivity.class.getName(), add.getComponent().getClassName());
		post("bookkeeping/income", "amount", 5, "accountId", cash, "inoutTypeId", sales, "tradeTime", at(-1, 0));
		// The income posted while the bookkeeping screen is open shows once its result arrives,
		// even a cancelled one: 70 + 5 = 75.
		shadowOf(main).receiveResult(add, Activity.RESULT_CANCELED, null);
		waitFor(() -> text(main, R.id.tv_money_balance).equals("¥75"));
	}

	@Test
	public void advertsAndMessagesOpenAsWebPages() throws Exception {
		String phone = signInNewUser();
		MainActivity main = launch(MainActivity.class);
		ViewPager pager = (ViewPager) main.findViewById(R.id.vp_advert);
		waitFor(() -> pager.getAdapter().getCount() == 2 && pager.getChildCount() > 0);
		// The first advert opens the web screen with its own title and a page served by the test
		// server.
		assertTrue(pager.getChildAt(0).performClick());
		WebViewActivity advert = next();
		assertEquals("会员优惠：推荐好友得优惠券", text(advert, R.id.tv_title));
		assertEquals(server.baseUrl() + "/pages/advert1.html", shadowOf((WebView) advert.findViewById(R.id.webview)).getLastLoadedUrl());

		// A message carrying a link opens with the message's title and loads that link.
		MsgBO msg = MsgHelper.convertMsg("库存上线", "进销存可以用了", System.currentTimeMillis(), "m" + phone,
				SessionManager.getInstance().getUserId(), server.baseUrl() + "/pages/advert2.html");
		WebViewActivity page = launch(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("msg", msg));
		assertEquals("库存上线", text(page, R.id.tv_title));
		assertEquals(msg.getLinkUrl(), shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

		// Started without extras, the web screen falls back to its default title and page.
		WebViewActivity plain = launch(WebViewActivity.class);
		assertEquals("简帐", text(plain, R.id.tv_title));
		assertEquals("http://static.example/index.html", shadowOf((WebView) plain.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void startChecksForAnUpdateAndShowsNoDialogWithoutOne() throws Exception {
		signInNewUser();
		MainActivity main = launch(MainActivity.class);
		waitFor(() -> !text(main, R.id.tv_money_balance).isEmpty());
		// No dialog at all after start means the update check offered nothing.
		assertNull(ShadowDialog.getLatestDialog());
	}
}
