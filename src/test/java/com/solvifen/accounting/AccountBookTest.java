/*
 * Robolectric tests driving the account book screens against the local backend from AppTestBase.
 * One adds, edits and deletes books and checks that list rows and server data agree; the other
 * switches the default book and checks the home title follows. Helpers open the manager from the
 * main screen, lay the list out so rows exist as children, and save an edit screen by handing its
 * result back. Each test signs in a fresh user, so it starts with the lone default book the first
 * assertions expect.
 */
package com.solvifen.accounting;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solvifen.accounting.activity.AccountBookEditActivity;
import com.solvifen.accounting.activity.AccountBookMngActivity;
import com.solvifen.accounting.activity.MainActivity;
import com.solvifen.accounting.app.SessionManager;
import com.solvifen.accounting.util.DateUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: account books (J8.1) and switching the default book (J8.2). */
public class AccountBookTest extends AppTestBase {

	/** Opens the book manager from the side menu and waits for its list of n books. */
	private static AccountBookMngActivity openBooks(MainActivity main, int n) throws Exception {
		click(main, R.id.btnAccountBookManage);
		AccountBookMngActivity mng = next();
		ListView lv = (ListView) mng.findViewById(R.id.lv_content);
		// The list has one row beyond the n books, the row holding the add button, so with one
		// book the count waits for 2.
		waitFor(() -> lv.getCount() == n + 1);
		return mng;
	}

	/** The row view at position, laid out as the list shows it. */
	private static View row(Activity a, int position) {
		ListView lv = (ListView) a.findViewById(R.id.lv_content);
		// Measuring and laying out at 480 by 4000 pixels creates child views for the rows;
		// getChildAt indexes from the first visible position, hence the subtraction.
		lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		lv.layout(0, 0, 480, 4000);
		return lv.getChildAt(position - lv.getFirstVisiblePosition());
	}

	private static String rowText(Activity a, int position, int id) {
		return text(row(a, position), id);
	}

	/** Saves the edit screen and hands its result back to the manager. */
	private static void save(AccountBookMngActivity mng, AccountBookEditActivity edit) throws Exception {
		click(edit, R.id.tv_confirm);
		// The manager's list changes only after back delivers the edit screen's result to it.
		back(mng, edit);
		assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
	}

	private static JSONArray serverBooks() throws Exception {
		return call("GET", "books/permitted", token(), null).getJSONArray("payload");
	}

	@Test
	public void listAddEditAndDeleteBooks() throws Exception {
		signInNewUser();
		AccountBookMngActivity mng = openBooks(launch(MainActivity.class), 1);
		int year = DateUtil.getYear();
		assertEquals("默认账本", rowText(mng, 0, R.id.account_book_name));
		assertEquals("普通账本", rowText(mng, 0, R.id.account_book_category));
		assertEquals(year + "年度", rowText(mng, 0, R.id.account_book_comment));

		// With one book, position 1 is the add row.
		assertTrue(row(mng, 1).findViewById(R.id.tv_add_record).performClick());
		AccountBookEditActivity add = next();
		assertEquals("新增账本", text(add, R.id.tv_title));
		click(add, R.id.tv_confirm);
		waitForToast("请输入账本名称");
		assertFalse(add.isFinishing());
		// Thirteen characters exceed the 12-character limit; twelve characters padded with spaces
		// pass and are stored trimmed, as the server check shows.
		type(add, R.id.et_account_book_name, "一二三四五六七八九十一二三");
		click(add, R.id.tv_confirm);
		waitForToast("账本名称不能超过12个字");
		type(add, R.id.et_account_book_name, " 一二三四五六七八九十一二 ");
		type(add, R.id.et_account_book_comment, "shop");
		// Tapping iv_add moves the book to the next financial year, so the saved book has
		// financialYear year + 1.
		click(add, R.id.iv_add);
		save(mng, add);
		assertEquals(2, serverBooks().size());
		// The new book comes first both on the server and at list position 0.
		JSONObject created = serverBooks().getJSONObject(0);
		assertEquals("一二三四五六七八九十一二", created.getString("name"));
		assertEquals(year + 1, created.getIntValue("financialYear"));
		assertEquals("shop", created.getString("comment"));
		assertEquals(3, ((ListView) mng.findViewById(R.id.lv_content)).getCount());
		assertEquals((year + 1) + "年度", rowText(mng, 0, R.id.account_book_comment));
		assertEquals("普通账本", rowText(mng, 0, R.id.account_book_category));

		assertTrue(row(mng, 0).findViewById(R.id.ib_edit).performClick());
		AccountBookEditActivity edit = next();
		assertEquals("编辑账本", text(edit, R.id.tv_title));
		// In edit mode the year button is hidden and the currency cannot change.
		assertEquals(View.GONE, edit.findViewById(R.id.iv_add).getVisibility());
		assertFalse(edit.findViewById(R.id.sp_account_book_currency).isEnabled());
		type(edit, R.id.et_account_book_name, "门店");
		save(mng, edit);
		assertEquals("门店", serverBooks().getJSONObject(0).getString("name"));
		assertEquals("门店", rowText(mng, 0, R.id.account_book_name));

		// The default book, now at position 1, cannot be deleted; deleting the new book at
		// position 0 shrinks the list from 3 rows to 2.
		assertTrue(row(mng, 1).findViewById(R.id.ib_delete).performClick());
		waitForToast("默认账本不能删除");
		assertTrue(row(mng, 0).findViewById(R.id.ib_delete).performClick());
		waitFor(() -> ((ListView) mng.findViewById(R.id.lv_content)).getCount() == 2);
		assertEquals(1, serverBooks().size());
		assertEquals("默认账本", rowText(mng, 0, R.id.account_book_name));
	}

	/** Taps a row and answers the confirm dialog with the given button; returns the dialog. */
	private static AlertDialog tapRow(Activity a, int position, int button) {
		ListView lv = (ListView) a.findViewById(R.id.lv_content);
		lv.performItemClick(row(a, position), position, position);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(button).performClick();
		idle();
		return dialog;
	}

	@Test
	public void switchDefaultBookAndHomeFollows() throws Exception {
		signInNewUser();
		SessionManager session = SessionManager.getInstance();
		int first = session.getUserDefaultBookId();
		// The second book is created directly on the server, and the manager lists it at position
		// 0, ahead of the default.
		int second = call("POST", "books", session.getTokenKey(), json("name", "分店")).getJSONObject("payload").getIntValue("id");
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		waitFor(() -> "默认账本".equals(text(home.get(), R.id.tv_title)));
		AccountBookMngActivity mng = openBooks(home.get(), 2);
		// Home is stopped while the manager is in front, so the later restart runs its restart and
		// resume path.
		home.pause().stop();
		assertEquals("分店", rowText(mng, 0, R.id.account_book_name));

		ListView lv = (ListView) mng.findViewById(R.id.lv_content);
		// Tapping the current default only shows a toast; tapping the other book opens a confirm
		// dialog, and cancelling leaves the session's default unchanged.
		lv.performItemClick(row(mng, 1), 1, 1);
		waitForToast("当前账本以为默认账本");
		assertFalse(tapRow(mng, 0, DialogInterface.BUTTON_NEGATIVE).isShowing());
		assertEquals(first, session.getUserDefaultBookId());

		// Confirming updates both the session and the server user's defaultBookId.
		tapRow(mng, 0, DialogInterface.BUTTON_POSITIVE);
		waitForToast("默认账本设置成功");
		assertEquals(second, session.getUserDefaultBookId());
		assertEquals(second, call("GET", "uc/users", session.getTokenKey(), null).getJSONObject("payload").getIntValue("defaultBookId"));

		mng.finish();
		// After the restart, home must show the new default book's name as its title.
		home.restart().resume();
		waitFor(() -> "分店".equals(text(home.get(), R.id.tv_title)));
	}
}
