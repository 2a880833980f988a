/*
 * Drives the bookkeeping entry screens and the transaction journal under Robolectric against a
 * test server, checking both the toasts a screen shows and the records and balances the server
 * ends up with. Each test signs in a fresh user, seeds people, in/out types and accounts through
 * the settings endpoints, and may book entries straight on the server first. It then opens
 * AccountingActivity on a title-popup position, finds the fragment for that page and fills and
 * saves its form. Balances are read back from the account list after each save.
 */
package com.solvifen.accounting;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solvifen.accounting.activity.AccountingActivity;
import com.solvifen.accounting.activity.TransactionActivity;
import com.solvifen.accounting.activity.TransactionFilterActivity;
import com.solvifen.accounting.fragment.AccountingEarnFragment;
import com.solvifen.accounting.fragment.AccountingEarnPayFragment;
import com.solvifen.accounting.fragment.AccountingPayFragment;
import com.solvifen.accounting.fragment.FundTransferFragment;
import com.solvifen.accounting.fragment.HeadgingFragment;
import com.solvifen.accounting.fragment.InitialBalanceFragment;
import com.solvifen.accounting.fragment.MonthlyBudgetFragment;
import com.solvifen.accounting.fragment.RefundFragment;
import com.solvifen.accounting.fragment.TransactionFragment;
import com.solvifen.accounting.model.TransactionBillBO;
import com.solvifen.accounting.util.DateUtil;
import com.solvifen.accounting.view.TextEditView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 4: bookkeeping entry (J4.1-J4.9) and the transaction journal (J3.1-J3.3), against the backend replacement. */
public class BookkeepingTest extends AppTestBase {

	// ---- server setup (a signed-in user's default book) ----

	private static int seed(String res, Object... kv) throws Exception {
		// Returns what post gives back; the tests keep it as the new record's id and pass it on as
		// inoutTypeId, accountId, businessUnitId or staffId.
		return post("settings/" + res, kv);
	}

	private static void book(String kind, Object... kv) throws Exception {
		// Books an entry directly on the server without any screen, with kv read as alternating
		// keys and values for the JSON body.
		api("POST", "bookkeeping/" + kind, json(kv));
	}

	private static double balance(int account) throws Exception {
		// Scans every account in the list and returns the balance of the one whose id matches, so
		// an unknown id fails the test instead of reading as zero.
		for (Object a : list("settings/accounts")) {
			if (((JSONObject) a).getIntValue("id") == account) return ((JSONObject) a).getDoubleValue("balance");
		}
		throw new AssertionError("no account " + account);
	}

	// ---- driving the screens ----

	/** AccountingActivity with the title popup's entry at position shown. */
	private static AccountingActivity accounting(int position) throws Exception {
		AccountingActivity a = launch(AccountingActivity.class);
		// Position 0 keeps the page the activity opens on; a larger position taps the title and
		// clicks that row of the popup list. The tests use 1 for RefundFragment, 2 for
		// HeadgingFragment, 3 for TransactionFragment, 4 for FundTransferFragment, 5 for
		// MonthlyBudgetFragment and 6 for InitialBalanceFragment.
		if (position > 0) {
			click(a, R.id.tv_title);
			((ListView) popup().getContentView().findViewById(R.id.popup_table_list)).performItemClick(null, position, 0);
			idle();
		}
		return a;
	}

	/** The fragment of class c, also among the pages a fragment holds. */
	private static <T extends Fragment> T frag(FragmentActivity a, Class<T> c) {
		// The list is copied because it grows during the search: each visited fragment's children
		// are appended at the end, so top-level fragments are checked before the pages nested
		// inside them.
		List<Fragment> all = new ArrayList<>(a.getSupportFragmentManager().getFragments());
		// An index loop is needed here, since adding to a list while a for-each loop iterates it
		// would throw ConcurrentModificationException.
		for (int i = 0; i < all.size(); i++) {
			if (c.isInstance(all.get(i))) return c.cast(all.get(i));
			all.addAll(all.get(i).getChildFragmentManager().getFragments());
		}
		throw new AssertionError("no " + c);
	}

	private static View v(Fragment f, int id) {
		return f.getView().findViewById(id);
	}

	private static void tap(Fragment f, int id) {
		// performClick returns true only when a click listener is set, so this also fails when the
		// view is not clickable.
		assertTrue(v(f, id).performClick());
	}

	private static void save(Fragment f, String toast) throws Exception {
		// Clearing the toasts first keeps an earlier toast with the same text from satisfying the
		// wait.
		ShadowToast.reset();
		tap(f, R.id.tvSave);
		waitForToast(toast);
	}

	private static void input(View v, String text) {
		((EditText) (v instanceof TextEditView ? ((TextEditView) v).getEtContent() : v)).setText(text);
	}

	/** Switches to the expense tab and fills in money, the expense type and the account 现金. */
	private static AccountingPayFragment expense(AccountingActivity a, String money, String type) throws Exception {
		// Tapping rbPay switches the ViewPager to page 1, and the check confirms that before the
		// pay fragment is looked up.
		v(frag(a, AccountingEarnPayFragment.class), R.id.rbPay).performClick();
		assertEquals(1, ((ViewPager) a.findViewById(R.id.vpAccounting)).getCurrentItem());
		AccountingPayFragment f = frag(a, AccountingPayFragment.class);
		input(v(f, R.id.etMoney), money);
		pick(a, v(f, R.id.ttvInOutType), type);
		pick(a, v(f, R.id.ttvAccount), "现金");
		return f;
	}

	// ---- jobs ----

	@Test
	public void recordIncomeOnCreditThenCollectItAgainstItsBill() throws Exception {
		signInNewUser();
		seed("people", "name", "甲公司", "category", 1);
		seed("inoutTypes", "name", "销售收入", "type", 1, "parentType", 1);
		seed("inoutTypes", "name", "收回欠款", "type", 1, "parentType", 3);
		int cash = seed("accounts", "name", "现金", "typeDetail", 8), debtors = seed("accounts", "name", "应收账款", "typeDetail", 1);
		AccountingActivity a = accounting(0);
		AccountingEarnFragment f = frag(a, AccountingEarnFragment.class);
		// The saves below go through the income form's checks in the order it applies them: empty
		// money, missing type, unparsable amount, missing business unit, then success.
		save(f, "结款金额不能为空");
		input(v(f, R.id.etMoney), "500");
		save(f, "请选择收入类别");
		pick(a, v(f, R.id.ttvInOutType), "销售收入");
		pick(a, v(f, R.id.ttvAccount), "应收账款");
		// A lone "." only reaches the number check once a type and an account are chosen, which is
		// why it is entered here.
		input(v(f, R.id.etMoney), ".");
		save(f, "输入有误");
		input(v(f, R.id.etMoney), "500");
		save(f, "请选择往来单位");
		pick(a, v(f, R.id.ttvBusinessUnit), "甲公司");
		save(f, "数据保存成功");
		// The credit sale of 500 is booked on the receivables account, so its balance goes from 0
		// to 500.
		assertEquals(500, balance(debtors), 0.001);

		// The collection type, seeded with parentType 3, is what makes the bill panel appear.
		pick(a, v(f, R.id.ttvInOutType), "收回欠款");
		assertEquals(View.VISIBLE, v(f, R.id.llTransactionBill).getVisibility());
		tap(f, R.id.ivAdd);
		// Adding a bill before a business unit is chosen only shows a toast.
		waitForToast("请先选择往来单位");
		input(v(f, R.id.etMoney), "200");
		pick(a, v(f, R.id.ttvAccount), "现金");
		pick(a, v(f, R.id.ttvBusinessUnit), "甲公司");
		save(f, "请添加应收条目");
		// Choosing the open sale bill from the picker is what lets the save go through.
		pick(a, v(f, R.id.ivAdd), "销售收入");
		save(f, "数据保存成功");
		// Collecting 200 into cash leaves 500 - 200 = 300 on receivables.
		assertEquals(200, balance(cash), 0.001);
		assertEquals(300, balance(debtors), 0.001);
	}

	@Test
	public void billPickerListsOnlyTheUnitsOpenBillsOfItsSide() throws Exception {
		signInNewUser();
		int a = seed("people", "name", "甲公司", "category", 1), b = seed("people", "name", "乙公司", "category", 1);
		int sale = seed("inoutTypes", "name", "销售收入", "type", 1, "parentType", 1);
		int buy = seed("inoutTypes", "name", "采购支出", "type", 2, "parentType", 20);
		seed("inoutTypes", "name", "收回欠款", "type", 1, "parentType", 3);
		int debtors = seed("accounts", "name", "应收账款", "typeDetail", 1), creditors = seed("accounts", "name", "应付账款", "typeDetail", 6);
		int cash = seed("accounts", "name", "现金", "typeDetail", 8);
		// Four bills for the picker to filter: one fully paid for 甲公司, one open receivable for it,
		// one receivable for another unit, and one payable for 甲公司.
		book("income", "inoutTypeId", sale, "accountId", debtors, "amount", 50, "businessUnitId", a, "comment", "已结清");
		// Right after the first booking, the unit has only this one bill, so index 0 is the 50
		// bill.
		int settled = ((JSONObject) list("bookkeeping/transactionBills?businessUnitId=" + a).get(0)).getIntValue("id");
		// Paying 50 in cash against that bill writes it off completely.
		book("income", "inoutTypeId", sale, "accountId", cash, "amount", 50, "billId", settled);
		book("income", "inoutTypeId", sale, "accountId", debtors, "amount", 300, "businessUnitId", a, "comment", "未结");
		book("income", "inoutTypeId", sale, "accountId", debtors, "amount", 100, "businessUnitId", b, "comment", "乙的");
		book("expense", "inoutTypeId", buy, "accountId", creditors, "amount", 200, "businessUnitId", a, "comment", "应付");

		AccountingActivity act = accounting(0);
		AccountingEarnFragment f = frag(act, AccountingEarnFragment.class);
		pick(act, v(f, R.id.ttvInOutType), "收回欠款");
		pick(act, v(f, R.id.ttvBusinessUnit), "甲公司");
		Adapter bills = pick(act, v(f, R.id.ivAdd), "销售收入").getAdapter();
		// Only the open receivable of the chosen unit on the income side remains: not the settled
		// one, not the other unit's, and not the payable.
		assertEquals(1, bills.getCount());
		assertEquals("未结", ((TransactionBillBO) bills.getItem(0)).getComment());
		ListView chosen = (ListView) v(f, R.id.lvListView);
		assertEquals(1, chosen.getAdapter().getCount());
		// The row shows written-off over total; nothing has been collected on this bill yet.
		assertEquals("0.0/300.0", rowText(chosen, 0, R.id.write_off_amount));
	}

	@Test
	public void recordExpenseAndClose() throws Exception {
		signInNewUser();
		seed("inoutTypes", "name", "房租", "type", 2, "parentType", 20);
		int cash = seed("accounts", "name", "现金", "typeDetail", 8);
		AccountingActivity a = accounting(0);
		AccountingPayFragment f = expense(a, "80", "房租");
		ShadowToast.reset();
		// tvTemp both saves the entry and closes the screen.
		tap(f, R.id.tvTemp);
		waitForToast("数据保存成功");
		assertTrue(a.isFinishing());
		JSONObject t = list("bookkeeping/transactionActivities").getJSONObject(0);
		assertEquals("房租", t.getString("inoutTypeName"));
		// An 80 expense from an account that started at 0 leaves -80.
		assertEquals(-80, balance(cash), 0.001);
	}

	@Test
	public void receiptPhotoIsPickedUploadedAndKeptOnTheEntry() throws Exception {
		signInNewUser();
		seed("inoutTypes", "name", "差旅费", "type", 2, "parentType", 28);
		seed("accounts", "name", "现金", "typeDetail", 8);
		File photo = File.createTempFile("receipt", ".jpg");
		// A small file is written and registered so the picture picker has something to return.
		Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
		mediaStore(photo);

		AccountingActivity a = accounting(0);
		AccountingPayFragment f = expense(a, "60", "差旅费");
		// For this expense type, the save fails first on the comment check and then on the
		// attachment check.
		save(f, "请输入备注信息");
		input(v(f, R.id.tevComment), "车票");
		save(f, "请添加附件");

		tap(f, R.id.ivCamera);
		pickPicture(a);

		save(f, "数据保存成功");
		String url = list("bookkeeping/transactionActivities").getJSONObject(0).getString("attachmentUrl");
		// The stored URL must point under the test server's /oss/ path, and the bytes fetched from
		// it must equal the file's bytes.
		assertTrue(url, url.startsWith(server.baseUrl() + "/oss/"));
		try (InputStream in = new URL(url).openStream()) {
			assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
		}
	}

	@Test
	public void recordRefundOfAnIncome() throws Exception {
		signInNewUser();
		seed("people", "name", "甲公司", "category", 1);
		seed("inoutTypes", "name", "销售收入", "type", 1, "parentType", 1);
		int cash = seed("accounts", "name", "现金", "typeDetail", 8);
		// An opening balance of 100 is set so the refund has money to take out.
		book("begin", "accountId", cash, "amount", 100);
		AccountingActivity a = accounting(1);
		RefundFragment f = frag(a, RefundFragment.class);
		input(v(f, R.id.et_money), "30");
		pick(a, v(f, R.id.ttv_in_out_type), "销售收入");
		pick(a, v(f, R.id.ttv_account), "现金");
		save(f, "请选择往来单位");
		pick(a, v(f, R.id.ttv_business_unit), "甲公司");
		input(v(f, R.id.et_money), ".");
		save(f, "输入有误");
		input(v(f, R.id.et_money), "30");
		save(f, "数据保存成功");
		// Refunding 30 of an income takes it out of cash: 100 - 30 = 70.
		assertEquals(70, balance(cash), 0.001);
		assertEquals("退款", list("bookkeeping/transactionActivities").getJSONObject(0).getString("orderName"));
	}

	@Test
	public void hedgingWritesTheSmallerOpenAmountOffBothBills() throws Exception {
		signInNewUser();
		int unit = seed("people", "name", "甲公司", "category", 1);
		int sale = seed("inoutTypes", "name", "销售收入", "type", 1, "parentType", 1);
		int buy = seed("inoutTypes", "name", "采购支出", "type", 2, "parentType", 20);
		int debtors = seed("accounts", "name", "应收账款", "typeDetail", 1), creditors = seed("accounts", "name", "应付账款", "typeDetail", 6);
		int cash = seed("accounts", "name", "现金", "typeDetail", 8);
		// The receivable is 1000 with 400 already collected, so 600 is open; the payable has 500
		// open.
		book("income", "inoutTypeId", sale, "accountId", debtors, "amount", 1000, "businessUnitId", unit, "comment", "货款");
		int receivable = ((JSONObject) list("bookkeeping/transactionBills?businessUnitId=" + unit).get(0)).getIntValue("id");
		book("income", "inoutTypeId", sale, "accountId", cash, "amount", 400, "billId", receivable);
		book("expense", "inoutTypeId", buy, "accountId", creditors, "amount", 500, "businessUnitId", unit, "comment", "进货");

		AccountingActivity a = accounting(2);
		HeadgingFragment f = frag(a, HeadgingFragment.class);
		tap(f, R.id.ttv_income_transaction_bill);
		waitForToast("请先选择往来单位");
		pick(a, v(f, R.id.ttv_business_unit), "甲公司");
		pick(a, v(f, R.id.ttv_income_transaction_bill), "销售收入");
		// The chosen bill's row ends with its comment, then written-off over total: 400 of 1000.
		assertTrue(text(v(f, R.id.ttv_income_transaction_bill), R.id.text_process).endsWith("货款    400.0/1000.0"));
		pick(a, v(f, R.id.ttv_expense_transaction_bill), "采购支出");
		// The hedge amount is the smaller open amount, min(600, 500) = 500.
		assertEquals("500", text(f.getView(), R.id.tv_money));
		save(f, "数据保存成功");
		JSONArray bills = list("bookkeeping/transactionBills?businessUnitId=" + unit);
		assertEquals(2, bills.size());
		// The payable, listed first, is written off by 500 as a negative amount; the receivable
		// goes from 400 to 400 + 500 = 900 written off.
		assertEquals(-500, bills.getJSONObject(0).getDoubleValue("writeOffAmount"), 0.001);
		assertEquals(900, bills.getJSONObject(1).getDoubleValue("writeOffAmount"), 0.001);
		// Receivables drop from 1000 by 400 and by 500 to 100, and the payable account returns to
		// 0.
		assertEquals(100, balance(debtors), 0.001);
		assertEquals(0, balance(creditors), 0.001);
	}

	@Test
	public void transferMovesMoneyButNotMoreThanTheBalance() throws Exception {
		signInNewUser();
		int cash = seed("accounts", "name", "现金", "typeDetail", 8), bank = seed("accounts", "name", "银行", "typeDetail", 9);
		book("begin", "accountId", cash, "amount", 100);
		AccountingActivity a = accounting(4);
		FundTransferFragment f = frag(a, FundTransferFragment.class);
		input(v(f, R.id.et_money), "500");
		// The missing source account is reported before the amount is compared with the balance.
		save(f, "请选择转出账户");
		pick(a, v(f, R.id.ttv_out_account), "现金");
		pick(a, v(f, R.id.ttv_in_account), "银行");
		// 500 exceeds the 100 in cash, so the transfer is refused.
		save(f, "转出账户的资金余额不足");
		input(v(f, R.id.et_money), ".");
		save(f, "输入有误");
		input(v(f, R.id.et_money), "30");
		save(f, "数据保存成功");
		// Moving 30 leaves 100 - 30 = 70 in cash and 30 in the bank account.
		assertEquals(70, balance(cash), 0.001);
		assertEquals(30, balance(bank), 0.001);
	}

	@Test
	public void monthlyBudgetShowsPlanActualShareAndSavesAnEditedPlan() throws Exception {
		signInNewUser();
		int rent = seed("inoutTypes", "name", "房租", "type", 2, "parentType", 20);
		int cash = seed("accounts", "name", "现金", "typeDetail", 8);
		book("expense", "inoutTypeId", rent, "accountId", cash, "amount", 50);
		AccountingActivity a = accounting(5);
		MonthlyBudgetFragment f = frag(a, MonthlyBudgetFragment.class);
		ListView lv = (ListView) v(f, R.id.lvListView);
		// One row is expected, for the only type with an expense this month.
		waitFor(() -> lv.getChildCount() == 1);
		View row = lv.getChildAt(0);
		// Before a plan is set, the plan cell shows N/A while the actual column shows the 50
		// spent.
		assertEquals("N/A", text(row, R.id.account_balance));
		assertEquals("50", text(row, R.id.available_balance));

		assertTrue(row.findViewById(R.id.account_balance).performClick());
		View popup = popup().getContentView();
		// Confirming an empty input only shows the empty-input toast from the string resources.
		popup.findViewById(R.id.popup_input_goods_confirm).performClick();
		waitForToast(a.getString(R.string.text_popup_input_null));
		input(popup.findViewById(R.id.popup_text_input_text), "200");
		popup.findViewById(R.id.popup_input_goods_confirm).performClick();
		// A plan of 200 against 50 spent gives 50 / 200 = 25.0%.
		waitFor(() -> "25.0%".equals(text(f.getView(), R.id.tv_percent_result)));
		assertEquals("200.0", text(f.getView(), R.id.tv_budget_result));
		assertEquals("50.0", text(f.getView(), R.id.tv_actual_result));
		int year = DateUtil.getYear(), month = DateUtil.getMonth();
		// The saved plan is read back for the current year and month.
		JSONObject plan = list("monthlyPlan?year=" + year + "&month=" + month).getJSONObject(0);
		assertEquals(200, plan.getDoubleValue("plannedAmount"), 0.001);

		// a plan of 0 has a share of 0, not an infinite one
		assertTrue(lv.getChildAt(0).findViewById(R.id.account_balance).performClick());
		input(popup().getContentView().findViewById(R.id.popup_text_input_text), "0");
		popup().getContentView().findViewById(R.id.popup_input_goods_confirm).performClick();
		waitFor(() -> "0.0".equals(text(f.getView(), R.id.tv_budget_result)));
		assertEquals("0.0%", rowText(lv, 0, R.id.percent));

		// The month picker is moved back one year; with no entries there, both actual and budget
		// show 0.0.
		click(a, R.id.tv_right);
		View months = popup().getContentView();
		months.findViewById(R.id.last_year).performClick();
		assertEquals((year - 1) + "年", text(months, R.id.year));
		months.findViewById(R.id.confirm).performClick();
		waitFor(() -> "0.0".equals(text(f.getView(), R.id.tv_actual_result)));
		assertEquals("0.0", text(f.getView(), R.id.tv_budget_result));
	}

	@Test
	public void openingBalanceIsSetOnTheAccount() throws Exception {
		signInNewUser();
		int cash = seed("accounts", "name", "现金", "typeDetail", 8);
		AccountingActivity a = accounting(6);
		InitialBalanceFragment f = frag(a, InitialBalanceFragment.class);
		// The opening-balance form checks, in order, an empty amount, a missing account and an
		// unparsable amount.
		save(f, "请输入金额");
		input(v(f, R.id.tevMoney), "1000");
		save(f, "请选择账户");
		pick(a, v(f, R.id.ttvAccount), "现金");
		input(v(f, R.id.tevMoney), ".");
		save(f, "输入有误");
		input(v(f, R.id.tevMoney), "1000");
		save(f, "数据保存成功");
		assertEquals(1000, balance(cash), 0.001);
		// The entry is recorded under the opening-balance order name.
		assertEquals("期初余额", list("bookkeeping/transactionActivities").getJSONObject(0).getString("orderName"));
	}

	// ---- journal ----

	@Test
	public void journalFilterKeepsOnlyRecordsMatchingEveryCriterion() throws Exception {
		signInNewUser();
		int a = seed("people", "name", "甲公司", "category", 1), b = seed("people", "name", "乙公司", "category", 1);
		int s1 = seed("people", "name", "张三", "category", 2), s2 = seed("people", "name", "李四", "category", 2);
		int sale = seed("inoutTypes", "name", "销售收入", "type", 1, "parentType", 1), other = seed("inoutTypes", "name", "其他收入", "type", 1, "parentType", 2);
		int cash = seed("accounts", "name", "现金", "typeDetail", 8), bank = seed("accounts", "name", "银行", "typeDetail", 9);
		// Three days in milliseconds, for one record that falls before the start date picked
		// later.
		long old = System.currentTimeMillis() - 3 * 86400000L;
		Object[][] rows = {{}, {"staffId", s2}, {"accountId", bank}, {"businessUnitId", b}, {"comment", "其它"},
				{"inoutTypeId", other}, {"tradeTime", old}};
		for (int i = 0; i < 24; i++) { // a page of 20 and a short one of 4; the records past rows[] match no filter
			// Row 0 is empty, so record 0 keeps every base value; rows 1 to 6 each change one
			// field, so each fails exactly one filter criterion.
			Object[] row = i < rows.length ? rows[i] : new Object[] {"comment", "其它"};
			// Amounts run 11 + i, from 11 to 34, so each record can be told apart on screen.
			JSONObject t = json("inoutTypeId", sale, "accountId", cash, "staffId", s1, "businessUnitId", a, "comment", "关键订单", "amount", 11 + i);
			if (row.length > 0) t.put((String) row[0], row[1]);
			api("POST", "bookkeeping/income", t);
		}
		AccountingActivity act = accounting(3);
		TransactionFragment f = frag(act, TransactionFragment.class);
		ListView lv = (ListView) v(f, R.id.lv_list_view);
		SwipeRefreshLayout spinner = (SwipeRefreshLayout) v(f, R.id.swipe_refresh_layout);
		// The first page holds 20 records, and the spinner must have stopped before scrolling is
		// tested.
		waitFor(() -> lv.getAdapter().getCount() == 20 && !spinner.isRefreshing());
		lv.setSelection(19); // scrolled to the last row, the next page is asked for
		waitFor(() -> lv.getAdapter().getCount() == 24);
		// Newest first: the last record posted (34) is on top, and record 0 (11) is at the bottom.
		assertEquals("34", rowText(lv, 0, R.id.amount));
		assertEquals("11", rowText(lv, 23, R.id.amount));
		lv.setSelection(23); // the short page ended paging
		idle();
		assertFalse(spinner.isRefreshing());
		assertEquals(24, lv.getAdapter().getCount());

		click(act, R.id.tv_right);
		TransactionFilterActivity filter = next();
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, 2);
		// A start date two days from now is rejected on confirm.
		pickDate(filter, R.id.tdv_start_date, day);
		click(filter, R.id.tv_confirm);
		waitForToast("日期错误");
		// Two days ahead minus three gives yesterday: today's records stay and the one dated three
		// days back drops out.
		day.add(Calendar.DATE, -3);
		pickDate(filter, R.id.tdv_start_date, day);
		pick(filter, filter.findViewById(R.id.ttv_account), "现金");
		pick(filter, filter.findViewById(R.id.ttv_in_out_type), "销售收入");
		pick(filter, filter.findViewById(R.id.ttvStaff), "张三");
		pick(filter, filter.findViewById(R.id.ttv_business_unit), "甲公司");
		input(filter.findViewById(R.id.tev_desc), "关键");
		click(filter, R.id.tv_confirm);
		assertTrue(filter.isFinishing());
		// The list is checked only after answer, which follows the filter screen finishing.
		answer(act, filter);
		waitFor(() -> lv.getAdapter().getCount() == 1);
		// Only record 0, with amount 11, matches every criterion.
		assertEquals("11", rowText(lv, 0, R.id.amount));
	}

	@Test
	public void journalFromAHomeTileListsItsKindAndDeletesARecord() throws Exception {
		signInNewUser();
		int sale = seed("inoutTypes", "name", "销售收入", "type", 1, "parentType", 1), rent = seed("inoutTypes", "name", "房租", "type", 2, "parentType", 20);
		int cash = seed("accounts", "name", "现金", "typeDetail", 8);
		book("income", "inoutTypeId", sale, "accountId", cash, "amount", 90, "comment", "货款");
		book("expense", "inoutTypeId", rent, "accountId", cash, "amount", 40, "comment", "三月房租");
		book("expense", "inoutTypeId", rent, "accountId", cash, "amount", 45, "comment", "四月房租");

		// The two ints are passed as they are; with these values the screen lists only the two
		// expenses, not the income.
		TransactionActivity.startActivity(Robolectric.setupActivity(Activity.class), -1, 2);
		TransactionActivity a = next();
		assertEquals("收支明细", text(a, R.id.tv_title));
		ListView lv = (ListView) a.findViewById(R.id.lv_list_view);
		waitFor(() -> lv.getAdapter().getCount() == 2);
		// Newest first, so the 45 rent expense is on top, shown as negative with its type name.
		assertEquals("四月房租", rowText(lv, 0, R.id.comment));
		assertEquals("房租", rowText(lv, 0, R.id.account_type));
		assertEquals("-45", rowText(lv, 0, R.id.amount));
		// A null convertView makes the adapter build a fresh row, so the divider shown is the
		// first row's own.
		assertEquals(View.VISIBLE, lv.getAdapter().getView(0, null, lv).findViewById(R.id.head_line).getVisibility());

		lv.performItemClick(null, 0, 0);
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForToast("删除成功");
		// After deletion, one row remains on screen.
		assertEquals(1, lv.getAdapter().getCount());
		assertEquals(2, list("bookkeeping/transactionActivities").size());
		// Cash was 90 - 40 - 45 = 5; deleting the 45 expense leaves 50, which is 90 - 40.
		assertEquals(-40, balance(cash) - 90, 0.001);
		// The deleted record shows up once in the recycle bin.
		assertEquals(1, list("settings/recycleBin").size());
	}
}
