/*
 * Drives the settings menu, each reference-data management screen, the pickers, the history and
 * the recycle bin through taps, and checks both the rows shown and the records the server holds
 * afterwards. The helpers chain together: openMng launches SettingActivity and taps a row;
 * addScreen waits for the empty first page and then taps the footer; confirm taps a button, hands
 * the result back with back and polls for the new row. Row lookups scroll the ListView as a user
 * would, because only bound children can be searched. A content provider registered in the
 * contacts test answers the contact pick with one fixed record.
 */
package com.solvifen.accounting;

import android.app.Activity;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solvifen.accounting.activity.ListViewActivity;
import com.solvifen.accounting.activity.SettingActivity;
import com.solvifen.accounting.activity.SettingMngActivity;
import com.solvifen.accounting.activity.TransactionFilterActivity;
import com.solvifen.accounting.app.SessionManager;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.util.DateUtil;
import com.solvifen.accounting.view.Text2View;
import com.solvifen.accounting.view.TextEditView;
import com.solvifen.accounting.view.TextSpinnerView;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 3: the settings menu, the reference-data screens, the recycle bin and the picker lists. */
public class SettingsTest extends AppTestBase {
	/**
	 * These are the titles of the management screens, in settings list order with the rows that
	 * have no state box left out. Settings position 1 maps to 客户, 7 to 账户 and 14 to 回收站, matching
	 * the openMng calls below.
	 */
	private static final String[] ROWS = {"客户", "员工", "供应商", "部门", "项目", "账户", "收入类别", "支出类别", "汇率", "用户权限", "操作历史", "回收站"};

	/** Scrolls the list to pos as a user would and returns that row's view. */
	private static View row(ListView lv, int pos) {
		// ListView keeps only visible rows as children, so the list is scrolled first and laid out
		// in idle(). The child index is then pos minus the first visible position.
		lv.setSelection(pos);
		idle();
		return lv.getChildAt(pos - lv.getFirstVisiblePosition());
	}

	/**
	 * The match is a substring test, depth first over TextViews; a row matches if any of its texts
	 * contains the given text.
	 */
	private static boolean hasText(View v, String text) {
		if (v instanceof TextView) return ((TextView) v).getText().toString().contains(text);
		if (!(v instanceof ViewGroup)) return false;
		for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
			if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
		}
		return false;
	}

	/** Types into a TextEditView field. */
	private static void put(View field, String text) {
		((EditText) field.findViewById(R.id.input_text_view)).setText(text);
	}

	/**
	 * Reads the EditText inside a TextEditView field, the same child that put writes into.
	 */
	private static String content(View field) {
		return ((EditText) field.findViewById(R.id.input_text_view)).getText().toString();
	}

	/**
	 * Management screens wrap their spinners in TextSpinnerView; selection positions below refer
	 * to this inner Spinner.
	 */
	private static Spinner spinner(Activity a, int id) {
		return ((TextSpinnerView) a.findViewById(id)).getSpinner();
	}

	private static ListView list(Activity a) {
		return (ListView) a.findViewById(R.id.lvListView);
	}

	/** Opens settings row pos and returns the management screen it starts. */
	private static Activity openMng(int pos) throws Exception {
		SettingActivity settings = launch(SettingActivity.class);
		// Rows are reached by position and tapped on their state_box; the assertTrue requires that
		// the box has a click listener.
		assertTrue(row((ListView) settings.findViewById(R.id.lv_listView), pos).findViewById(R.id.state_box).performClick());
		return next();
	}

	/** Waits until a row of the list shows text (or, not present, until none does) and returns it. */
	private static View waitForRow(final ListView lv, final String text, boolean present) throws Exception {
		// A one-element array carries the match out of the lambda, since a lambda can't assign a
		// local variable.
		final View[] found = new View[1];
		waitFor(() -> {
			// The match is reset on each poll, so a row found earlier but since removed is not
			// reported.
			found[0] = null;
			// Each poll scrolls through every row until the first match; when present is false the
			// wait succeeds once no row matches, and null is returned.
			for (int pos = 0; pos < lv.getCount() && found[0] == null; pos++) {
				View r = row(lv, pos);
				if (hasText(r, text)) found[0] = r;
			}
			return (found[0] != null) == present;
		});
		return found[0];
	}

	private static View waitForRow(ListView lv, String text) throws Exception {
		return waitForRow(lv, text, true);
	}

	/** Taps the footer's add button, reached by scrolling to the end of the list. */
	private static void addFooter(ListView lv) {
		// The footer is the last adapter position, so scrolling there binds it before its add
		// button is tapped.
		assertTrue(row(lv, lv.getCount() - 1).findViewById(R.id.btnEnter).performClick());
	}

	/** Waits for the empty first page of the management screen, then opens its add screen from the footer. */
	private static Activity addScreen(Activity mng) throws Exception {
		// The toast marks the end of the first page load, so the footer is tapped only after the
		// list has settled.
		waitForToast("没有更多的数据了");
		addFooter(list(mng));
		return next();
	}

	/** Confirms screen with button, hands its result to mng and returns the row of mng's list then showing text. */
	private static View confirm(Activity mng, Activity screen, int button, String text) throws Exception {
		click(screen, button);
		// back hands the screen's result to mng; only then does mng reload and show the new or
		// changed row.
		back(mng, screen);
		return waitForRow(list(mng), text);
	}

	/** Opens the edit screen of row r of mng's list. */
	private static Activity editRow(Activity mng, View r) throws Exception {
		r.findViewById(R.id.partner_action1).performClick();
		return next();
	}

	/** Deletes row r of mng's list: then no row shows text and the server holds nothing at path. */
	private static void delete(Activity mng, View r, String text, String path) throws Exception {
		// partner_action2 is the row's delete button; a row that is still shown or a record left
		// on the server fails the wait or the assert.
		r.findViewById(R.id.partner_action2).performClick();
		waitForRow(list(mng), text, false);
		assertEquals(0, server(path).size());
	}

	/** Taps the row of the picker's list lv that shows text and hands the pick back to form. */
	private static void choose(Activity form, Activity picker, ListView lv, String text) throws Exception {
		View r = waitForRow(lv, text);
		// performItemClick needs the adapter position of the row view, which getPositionForView
		// derives after the scroll done in waitForRow.
		assertTrue(lv.performItemClick(r, lv.getPositionForView(r), 0));
		back(form, picker);
	}

	private static String book() {
		// Book-scoped paths let calls made with another user's login reach the owner's book.
		return "books/" + SessionManager.getInstance().getUserDefaultBookId() + "/settings/";
	}

	private static JSONArray server(String path) throws Exception {
		// Paths are relative to settings/, so "people?category=1" reads the client list.
		return list("settings/" + path);
	}

	/** The system contacts as the picker's result would point into them: one contact, id 7, with a phone. */
	public static class Contacts extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri uri, String[] p, String sel, String[] args, String order) {
			// The first path segment tells the two queries apart: a contact lookup by URI, or a
			// phone lookup in the data table.
			boolean contact = uri.getPathSegments().get(0).equals("contacts");
			// The contact cursor echoes the id from the URI with the name Ann; the phone cursor
			// has one data1 column.
			MatrixCursor c = new MatrixCursor(contact ? new String[]{"_id", "display_name"} : new String[]{"data1"});
			if (contact) c.addRow(new Object[]{uri.getLastPathSegment(), "Ann"});
			else if ("contact_id=7".equals(sel)) c.addRow(new Object[]{"13800001111"});
			return c;
		}
		/**
		 * The write and type methods do nothing; the tests only read through this provider.
		 */
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues v) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	public void settingsMenuOpensEachManagementScreen() throws Exception {
		signInNewUser();
		SettingActivity settings = launch(SettingActivity.class);
		ListView lv = (ListView) settings.findViewById(R.id.lv_listView);
		// StateCode values in declaration order are expected to match ROWS one for one, carried as
		// each screen's type extra.
		StateCode[] codes = StateCode.values();
		int code = 0;
		for (int pos = 0; pos < lv.getCount(); pos++) {
			View box = row(lv, pos).findViewById(R.id.state_box);
			// Rows 0, 6 and 11 have no state_box and are skipped without advancing code.
			if (pos == 0 || pos == 6 || pos == 11) {
				assertNull(box);
				continue;
			}
			assertTrue(box.performClick());
			// The started intent is only inspected, not launched, so no management screen opens
			// here.
			Intent next = waitForStarted();
			assertEquals(SettingMngActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(ROWS[code], next.getStringExtra("title"));
			assertEquals(codes[code++].value(), next.getIntExtra("type", 0));
		}
		// Twelve tappable rows must have been visited, one per ROWS entry.
		assertEquals(ROWS.length, code);
	}

	@Test
	public void checkForUpdateSaysUpToDateWithTheVersion() throws Exception {
		// No sign-in is needed; the version check runs without a user.
		SettingActivity settings = launch(SettingActivity.class);
		click(settings, R.id.btn_updateVersion);
		waitForToast("已是最新版本: V1.0");
	}

	@Test
	public void clientsAddWithContactEditAndDelete() throws Exception {
		signInNewUser();
		// The provider is registered under the contacts authority, so the picked contact URI below
		// resolves to it.
		Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
		Activity mng = openMng(1);
		Activity edit = addScreen(mng);
		// An empty form is refused with a toast before any field is filled.
		click(edit, R.id.tv_confirm);
		waitForToast("名称和备注不能为空");
		put(edit.findViewById(R.id.tev_name), "Acme");
		put(edit.findViewById(R.id.tev_comment), "key client");
		assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS,
				((TextEditView) edit.findViewById(R.id.tev_email)).getEtContent().getInputType());
		// Group position 2 is kept, and checked again on edit and in the saved groupId.
		spinner(edit, R.id.tsv_group).setSelection(2);
		click(edit, R.id.btn_contaxts);
		Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The pick result is fed back as if the user chose contact 7, which leads the app into the
		// provider's phone query.
		shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
		assertEquals("13800001111", content(edit.findViewById(R.id.tev_phone)));
		// Pending main-thread work from the result runs before confirming.
		idle();
		// Rows read "name: phone", which is why the phone from the contact appears in the text
		// searched for.
		View r = confirm(mng, edit, R.id.tv_confirm, "Acme: 13800001111");

		edit = editRow(mng, r);
		assertEquals("key client", content(edit.findViewById(R.id.tev_comment)));
		// The edit screen is filled from the saved record: the comment and the group position 2
		// both come back.
		assertEquals(2, spinner(edit, R.id.tsv_group).getSelectedItemPosition());
		put(edit.findViewById(R.id.tev_name), "Acme Ltd");
		r = confirm(mng, edit, R.id.tv_confirm, "Acme Ltd: 13800001111");
		JSONObject saved = server("people?category=1").getJSONObject(0);
		assertEquals("Acme Ltd", saved.getString("name"));
		assertEquals(2, saved.getIntValue("groupId"));

		delete(mng, r, "Acme Ltd", "people?category=1");
	}

	@Test
	public void departmentsAddAndEditInThePopupThenDelete() throws Exception {
		signInNewUser();
		Activity mng = openMng(4);
		ListView lv = list(mng);
		// Departments are added in a popup on the list screen, not on a screen of their own.
		waitForToast("没有更多的数据了");
		addFooter(lv);
		PopupWindow popup = popup();
		View form = popup.getContentView();
		put(form.findViewById(R.id.popup_edit_department_project_name), "Sales");
		// With only a name filled, confirm is refused and the popup stays open for the comment.
		assertTrue(form.findViewById(R.id.popup_input_goods_confirm).performClick());
		waitForToast("内容不能为空");
		put(form.findViewById(R.id.popup_edit_department_project_comment), "front office");
		assertTrue(form.findViewById(R.id.popup_input_goods_confirm).performClick());
		// A valid confirm closes the popup, and the row appears without any screen result.
		assertFalse(popup.isShowing());
		View r = waitForRow(lv, "Sales");

		r.findViewById(R.id.partner_action1).performClick();
		// Editing reopens the same PopupWindow instance, filled with the row's values.
		assertTrue(popup.isShowing());
		assertEquals("Sales", content(form.findViewById(R.id.popup_edit_department_project_name)));
		put(form.findViewById(R.id.popup_edit_department_project_name), "Sales East");
		assertTrue(form.findViewById(R.id.popup_input_goods_confirm).performClick());
		// The edit has no screen result to wait on, so the server is polled until the rename is
		// stored.
		waitFor(() -> "Sales East".equals(server("departments").getJSONObject(0).getString("name")));
		r = waitForRow(lv, "Sales East");

		delete(mng, r, "Sales East", "departments");
	}

	@Test
	public void accountsAddWithGroupAndCurrencyEditDelete() throws Exception {
		signInNewUser();
		Activity mng = openMng(7);
		Activity edit = addScreen(mng);
		put(edit.findViewById(R.id.tevName), "Bank");
		click(edit, R.id.tvConfirm);
		// A name without a remark is refused.
		waitForToast("名称和备注不能为空");
		put(edit.findViewById(R.id.tevRemark), "salary account");
		// Group position 8 is saved as typeDetail 9 with type name 银行存款, and currency position 1
		// as USD.
		spinner(edit, R.id.tsvGroup).setSelection(8);
		spinner(edit, R.id.tsvCurrency).setSelection(1);
		// The remark, not the name, is the text that identifies the account row.
		View r = confirm(mng, edit, R.id.tvConfirm, "salary account");
		JSONObject saved = server("accounts").getJSONObject(0);
		assertEquals(9, saved.getIntValue("typeDetail"));
		assertEquals("USD", saved.getString("currency"));
		assertEquals("银行存款", saved.getString("typeDetailName"));

		edit = editRow(mng, r);
		// The group can't be changed after creation, but it still shows the saved position.
		assertFalse(spinner(edit, R.id.tsvGroup).isEnabled());
		assertEquals(8, spinner(edit, R.id.tsvGroup).getSelectedItemPosition());
		put(edit.findViewById(R.id.tevRemark), "payroll");
		r = confirm(mng, edit, R.id.tvConfirm, "payroll");
		assertEquals("payroll", server("accounts").getJSONObject(0).getString("comment"));

		delete(mng, r, "payroll", "accounts");
	}

	/** Adds an income or expense type in the screen of settings row pos with group position group. */
	private JSONObject addInOutType(int pos, String name, int group) throws Exception {
		Activity mng = openMng(pos);
		Activity edit = addScreen(mng);
		put(edit.findViewById(R.id.tev_name), name);
		click(edit, R.id.tv_confirm);
		// The toast shows when the remark is still empty.
		waitForToast("请填写完整信息");
		put(edit.findViewById(R.id.tev_remark), "from " + name);
		spinner(edit, R.id.tsv_group).setSelection(group);
		confirm(mng, edit, R.id.tv_confirm, name);
		// Settings row 8 holds income types (type=1) and row 9 expense types (type=2); each new
		// user has just the one added type, so index 0 is it.
		return server("inoutTypes?type=" + (pos == 8 ? 1 : 2)).getJSONObject(0);
	}

	@Test
	public void incomeAndExpenseTypesKeepTheirParentGroup() throws Exception {
		signInNewUser();
		JSONObject income = addInOutType(8, "Consulting", 1);
		// Income group position 1 is saved as parentType 2, and expense group position 2 below as
		// 17.
		assertEquals(2, income.getIntValue("parentType"));
		JSONObject expense = addInOutType(9, "Rent", 2);
		assertEquals(17, expense.getIntValue("parentType"));

		Activity mng = openMng(8);
		View r = waitForRow(list(mng), "Consulting");
		Activity edit = editRow(mng, r);
		// On edit the group is locked, and a rename leaves parentType unchanged.
		assertFalse(spinner(edit, R.id.tsv_group).isEnabled());
		assertEquals(1, spinner(edit, R.id.tsv_group).getSelectedItemPosition());
		put(edit.findViewById(R.id.tev_name), "Advice");
		r = confirm(mng, edit, R.id.tv_confirm, "Advice");
		assertEquals(2, server("inoutTypes?type=1").getJSONObject(0).getIntValue("parentType"));
		delete(mng, r, "Advice", "inoutTypes?type=1");
	}

	@Test
	public void currencyRatesAddEditDelete() throws Exception {
		signInNewUser();
		Activity mng = openMng(10);
		Activity edit = addScreen(mng);
		spinner(edit, R.id.tsv_opposite_currency).setSelection(1);
		click(edit, R.id.tv_confirm);
		// An empty rate is refused, and a lone "." is refused with a different toast.
		waitForToast("请填写汇率");
		put(edit.findViewById(R.id.tev_currency_rate), ".");
		click(edit, R.id.tv_confirm);
		waitForToast("输入有误");
		put(edit.findViewById(R.id.tev_currency_rate), "7.1");
		// Rows show the pair as base-opposite with the rate; base 人民币 is the default and opposite
		// position 1 is 美元.
		View r = confirm(mng, edit, R.id.tv_confirm, "人民币-美元: 7.1");
		// The update time must equal today's date as formatted by DateUtil.
		assertTrue(hasText(r, "更新时间: " + DateUtil.date2Str(System.currentTimeMillis())));

		edit = editRow(mng, r);
		// The base currency is locked on edit; only the rate changes.
		assertFalse(spinner(edit, R.id.tsv_this_currency).isEnabled());
		put(edit.findViewById(R.id.tev_currency_rate), "7.2");
		r = confirm(mng, edit, R.id.tv_confirm, "人民币-美元: 7.2");
		JSONObject saved = server("currencyRate").getJSONObject(0);
		assertEquals("USD", saved.getString("oppositeCurrency"));
		assertEquals(7.2, saved.getDoubleValue("rate"), 0);

		delete(mng, r, "人民币-美元", "currencyRate");
	}

	@Test
	public void permissionsAddMemberByPhoneThenDelete() throws Exception {
		String owner = signInNewUser();
		// Only a VIP owner can add and remove members, as the next test shows from the other side.
		becomeVip();
		String member = newUser();
		Activity mng = openMng(12);
		ListView lv = list(mng);
		// The owner's own permission row is present before any member is added.
		waitForRow(lv, "(" + owner + ")");
		addFooter(lv);
		Activity edit = next();
		put(edit.findViewById(R.id.te_phone_view), member);
		put(edit.findViewById(R.id.te_name_view), "Bob");
		// Job position 1 shows as 职务权限: 会计 on the new row.
		spinner(edit, R.id.tsv_job_view).setSelection(1);
		View r = confirm(mng, edit, R.id.tv_confirm, "Bob (" + member + ")");
		assertTrue(hasText(r, "职务权限: 会计"));
		// With the permission in place, the member's own login reads the owner's departments with
		// code 0.
		assertEquals(0, call("GET", book() + "departments", login(member), null).getIntValue("code"));

		r.findViewById(R.id.partner_action2).performClick();
		waitForRow(lv, "Bob", false);
		// Only the owner's own permission is left after the delete.
		assertEquals(1, server("permissions").size());
		// Once removed, the same request by the member returns code 1002 instead of 0.
		assertEquals(1002, call("GET", book() + "departments", login(member), null).getIntValue("code"));
	}

	@Test
	public void permissionsRefuseOwnEntryBadInputUnknownPhoneAndDeleteWithoutVip() throws Exception {
		String owner = signInNewUser();
		Activity mng = openMng(12);
		ListView lv = list(mng);
		View self = waitForRow(lv, "(" + owner + ")");
		// An owner can neither delete nor edit their own permission row, and a toast says so for
		// each.
		self.findViewById(R.id.partner_action2).performClick();
		waitForToast("不能删除自己权限");
		self.findViewById(R.id.partner_action1).performClick();
		waitForToast("不能更改自己权限");

		addFooter(lv);
		Activity edit = next();
		// Validation runs in order: empty fields, then a malformed phone, then a well-formed phone
		// that belongs to no user.
		click(edit, R.id.tv_confirm);
		waitForToast("请输入姓名和手机号");
		put(edit.findViewById(R.id.te_name_view), "Eve");
		put(edit.findViewById(R.id.te_phone_view), "12345");
		click(edit, R.id.tv_confirm);
		waitForToast("手机号不正确");
		put(edit.findViewById(R.id.te_phone_view), newPhone());
		click(edit, R.id.tv_confirm);
		waitForToast("手机号码对应的用户不存在");
		String member = newUser();
		put(edit.findViewById(R.id.te_phone_view), member);
		// A non-VIP owner can add a member, but the delete of that member is refused.
		confirm(mng, edit, R.id.tv_confirm, "Eve (" + member + ")").findViewById(R.id.partner_action2).performClick();
		waitForToast("非VIP会员没有操作用户的权限");
		// Both the owner's and Eve's permissions remain.
		assertEquals(2, server("permissions").size());
	}

	@Test
	public void pickerAddsInlineAndReturnsThePickedRecord() throws Exception {
		signInNewUser();
		TransactionFilterActivity form = launch(TransactionFilterActivity.class);
		// The staff field opens a picker list; an empty first page ends with the no-more-data
		// toast.
		click(form, R.id.ttvStaff);
		Activity picker = next();
		waitForToast("没有更多的数据了");
		assertEquals("选择员工", text(picker, R.id.title_tv));
		// action_button opens the add screen from within the picker, and its result goes back to
		// the picker, not to the form.
		click(picker, R.id.action_button);
		Activity edit = next();
		put(edit.findViewById(R.id.tev_name), "Carol");
		put(edit.findViewById(R.id.tev_comment), "cashier");
		confirm(picker, edit, R.id.tv_confirm, "Carol");
		// The picked row is handed back to the filter form, whose staff field then shows the name.
		choose(form, picker, list(picker), "Carol");
		assertEquals("Carol", ((Text2View) form.findViewById(R.id.ttvStaff)).getContent());
		assertEquals("Carol", server("people?category=2").getJSONObject(0).getString("name"));

		// once Carol is gone, a pull to refresh empties the list
		click(form, R.id.ttvStaff);
		picker = next();
		waitForRow(list(picker), "Carol");
		// The record is removed behind the picker's back, so only a refresh can drop the row.
		api("DELETE", "settings/people/" + server("people?category=2").getJSONObject(0).getIntValue("id"), null);
		((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(picker.findViewById(R.id.swipeRefreshLayout), "mListener")).onRefresh();
		waitForRow(list(picker), "Carol", false);
		// After the refresh the list holds no rows at all.
		assertEquals(0, list(picker).getCount());
	}

	@Test
	public void businessUnitPickerSwitchesToClientsAndReturnsTheChosenOne() throws Exception {
		signInNewUser();
		// A client (category 1) and a record in category 3 let the test check that the clients
		// page shows only the client.
		post("settings/people", "name", "Cli", "comment", "c", "category", 1);
		post("settings/people", "name", "Pro", "comment", "p", "category", 3);
		TransactionFilterActivity form = launch(TransactionFilterActivity.class);
		click(form, R.id.ttv_business_unit);
		Activity picker = next();
		ViewPager pages = (ViewPager) picker.findViewById(R.id.vpPeople);
		// The picker opens on page 1, and the rbClient button moves it to page 0.
		assertEquals(1, pages.getCurrentItem());
		picker.findViewById(R.id.rbClient).performClick();
		assertEquals(0, pages.getCurrentItem());
		// the clients page is the leftmost (position 0)
		View page = pages.getChildAt(0);
		// ViewPager child order need not follow page order, so page 0 is found as the child with
		// the smallest left edge.
		for (int i = 1; i < pages.getChildCount(); i++) if (pages.getChildAt(i).getLeft() < page.getLeft()) page = pages.getChildAt(i);
		ListView clients = (ListView) page.findViewById(R.id.lvListView);
		choose(form, picker, clients, "Cli");
		// One row means the category 3 record is not on the clients page.
		assertEquals(1, clients.getAdapter().getCount());
		assertEquals("Cli", ((Text2View) form.findViewById(R.id.ttv_business_unit)).getContent());
	}

	@Test
	public void pagedPickersKeepNoStalePagesWhenRecreated() throws Exception {
		signInNewUser();
		// a server that never answers: the pages that the restore creates and drops at once get no late answer
		try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
			// The app's base URL is read from this property; the finally block restores it so
			// later tests reach the real test server again.
			System.setProperty("api.base.url", "http://127.0.0.1:" + silent.getLocalPort());
			// Each of these three types builds the picker with pages.
			for (StateCode type : new StateCode[]{StateCode.BUSINESS_UNIT, StateCode.IN_OUT_TYPE, StateCode.CALL_IN}) {
				ActivityController<ListViewActivity> c = Robolectric.buildActivity(ListViewActivity.class,
						ListViewActivity.newIntent(RuntimeEnvironment.getApplication(), "x", type.value())).setup();
				// recreate() destroys the activity and restores its fragments into a new instance.
				c.recreate();
				// Every fragment left in the manager must have a shown view, so none stays behind
				// hidden after the restore; a fragment without a view fails here too.
				for (Fragment f : c.get().getSupportFragmentManager().getFragments()) assertTrue(f + " left over", f.getView().isShown());
				// The activity is taken through the rest of its lifecycle before the next type is
				// built.
				c.pause().stop().destroy();
			}
		} finally {
			System.setProperty("api.base.url", server.baseUrl());
		}
	}

	/**
	 * Returns now shifted by days, with the time of day kept.
	 */
	private static Calendar inDays(int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, days);
		return c;
	}

	@Test
	public void historyListsEachChangeAndFiltersByUserAndDate() throws Exception {
		String owner = signInNewUser();
		String member = newUser();
		// The member is added with a direct API call, which needs no VIP for the owner.
		post("settings/permissions", "name", "Bob", "phone", member);
		post("settings/departments", "name", "Ops", "comment", "x");
		// The project is created with the member's login on the owner's book, so the history
		// records the member as operator.
		ok(call("POST", book() + "projects", login(member), json("name", "Launch", "comment", "y")));
		Activity mng = openMng(13);
		ListView lv = list(mng);
		// Each history row names its operator; the department was added by the owner.
		assertTrue(hasText(waitForRow(lv, "新增部门"), "操作员: " + owner));
		assertTrue(hasText(waitForRow(lv, "新增项目"), "操作员: " + member));

		click(mng, R.id.action_button);
		Activity filter = next();
		click(filter, R.id.ttv_user);
		Activity picker = next();
		// The user filter picker lists the book's members by name.
		choose(filter, picker, list(picker), "Bob");
		assertEquals("Bob", ((Text2View) filter.findViewById(R.id.ttv_user)).getContent());
		// A start date two days ahead is refused with 日期错误 when confirming.
		pickDate(filter, R.id.tdv_startDate, inDays(2));
		click(filter, R.id.tv_confirm);
		waitForToast("日期错误");
		pickDate(filter, R.id.tdv_startDate, inDays(0));
		// With a start of today and user Bob, only the member's change stays listed.
		click(filter, R.id.tv_confirm);
		back(mng, filter);
		waitForRow(lv, "新增部门", false);
		waitForRow(lv, "新增项目");
	}

	@Test
	public void recycleBinRestoresAndPurgesThroughTheSwipeMenuAndFilters() throws Exception {
		String owner = signInNewUser();
		int dep = post("settings/departments", "name", "Ops", "comment", "x");
		int client = post("settings/people", "name", "Zed", "comment", "c", "category", 1);
		// Deleting through the API moves both records into the recycle bin.
		api("DELETE", "settings/departments/" + dep, null);
		api("DELETE", "settings/people/" + client, null);
		Activity mng = openMng(14);
		ListView lv = list(mng);
		// Bin rows read "kind: id" and name who deleted the record.
		View r = waitForRow(lv, "部门: " + dep);
		assertTrue(hasText(r, "删除人: " + owner));
		// Swipe menu item 0 restores the record: the row leaves the bin and the department is back
		// on the server.
		swipeMenu(lv, lv.getPositionForView(r), 0);
		waitForRow(lv, "部门: " + dep, false);
		assertEquals("Ops", server("departments").getJSONObject(0).getString("name"));

		click(mng, R.id.action_button);
		Activity filter = next();
		// A range from tomorrow to tomorrow matches nothing, so the list loads empty.
		pickDate(filter, R.id.tdv_startDate, inDays(1));
		pickDate(filter, R.id.tdv_endDate, inDays(1));
		click(filter, R.id.tv_confirm);
		back(mng, filter);
		waitForToast("没有更多的数据了");
		waitForRow(lv, "客户: " + client, false);
		click(mng, R.id.action_button);
		filter = next();
		// The filter is reopened and confirmed with no dates picked, and the client row shows
		// again.
		r = confirm(mng, filter, R.id.tv_confirm, "客户: " + client);
		// Swipe menu item 1 purges the record: it is gone from the clients and from the bin on the
		// server.
		swipeMenu(lv, lv.getPositionForView(r), 1);
		waitForRow(lv, "客户: " + client, false);
		assertEquals(0, server("people?category=1").size());
		assertEquals(0, server("recycleBin").size());
	}
}
