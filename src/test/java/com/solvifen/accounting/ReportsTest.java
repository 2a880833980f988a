/*
 * Tests the report screens against ledgers posted through the server API, then reads back what the
 * screens show. Helpers post reference data and entries, turn a view tree into its visible text,
 * turn each adapter row into a string, and turn a chart's first data set into "label=value" pairs.
 * Each test compares those strings with sums worked out by hand from the posted entries. ledger
 * fills last year so the current period starts empty, and ownScreen reuses it for the report types
 * that open a separate FormHelpActivity.
 */
package com.solvifen.accounting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.solvifen.accounting.activity.FormActivity;
import com.solvifen.accounting.activity.FormHelpActivity;
import com.solvifen.accounting.activity.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Issue 5: monthly statements, trend chart, assets and liabilities, account balances. */
public class ReportsTest extends AppTestBase {
	/**
	 * Read once when the class loads; tests post to YEAR and YEAR - 1 and pick "last year" in the
	 * month picker, so all of them depend on this value matching the app's current year.
	 */
	private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

	/**
	 * Builds a timestamp in the given 1-based month; month 3 becomes Calendar month 2, that is
	 * March.
	 */
	private static long at(int year, int month) {
		Calendar c = Calendar.getInstance();
		// clear() drops the current time's fields, so seconds and milliseconds are zero and only
		// the fields set below count.
		c.clear();
		// The 10th at 12:00 places the instant well inside the month, so it lands in that month's
		// sums.
		c.set(year, month - 1, 10, 12, 0);
		return c.getTimeInMillis();
	}

	/**
	 * kind is the bookkeeping endpoint suffix: income, expense or refund in the tests below.
	 */
	private static void entry(String kind, int type, int account, double amount, long time) throws Exception {
		post("bookkeeping/" + kind, "inoutTypeId", type, "accountId", account, "amount", amount, "tradeTime", time);
	}

	/**
	 * In March of the year: wages 5000 to the bank, sales 1200 to cash less a 100 refund, meals 300
	 * in cash and 200 on the credit card, rent 1000 from the bank, 500 moved bank to cash; in April
	 * wages 999. Balances: cash 1300, bank 4499, card -200.
	 */
	private static void ledger(int year) throws Exception {
		// post returns the new record's id, which the entries below use as accountId or
		// inoutTypeId.
		int cash = post("settings/accounts", "name", "钱包", "typeDetail", 8, "currency", "CNY");
		int bank = post("settings/accounts", "name", "工行", "typeDetail", 9, "currency", "USD");
		int card = post("settings/accounts", "name", "信用卡A", "typeDetail", 5, "currency", "CNY");
		// type 1 creates an income category and type 2 an expense category; the reports group rows
		// under 收入 and 支出 accordingly.
		int wages = post("settings/inoutTypes", "name", "工资", "type", 1);
		int sales = post("settings/inoutTypes", "name", "销售", "type", 1);
		int meals = post("settings/inoutTypes", "name", "餐饮", "type", 2);
		int rent = post("settings/inoutTypes", "name", "房租", "type", 2);
		long march = at(year, 3);
		entry("income", wages, bank, 5000, march);
		entry("income", sales, cash, 1200, march);
		entry("refund", sales, cash, 100, march);
		entry("expense", meals, cash, 300, march);
		entry("expense", meals, card, 200, march);
		entry("expense", rent, bank, 1000, march);
		// The transfer moves 500 from bank to cash. It shows in the account balances but not in
		// the income or expense rows of the statements.
		post("bookkeeping/transfer", "accountId", bank, "transferToAccountId", cash, "amount", 500, "tradeTime", march);
		// April wages make sure that picking March leaves this 999 out. The balances still count
		// it: bank 5000 - 1000 - 500 + 999 = 4499.
		entry("income", wages, bank, 999, at(year, 4));
	}

	/** The visible texts of a view tree, space-separated. */
	private static String shown(View v) {
		// Views that are invisible or gone add nothing, so only text a user could see is compared.
		if (v.getVisibility() != View.VISIBLE) return "";
		// TextView is treated as a leaf, which also covers Button and EditText, since both extend
		// it.
		if (v instanceof TextView) return ((TextView) v).getText() + " ";
		StringBuilder sb = new StringBuilder();
		// The ViewGroup check sits in the loop condition, so a view that is neither a TextView nor
		// a group returns an empty string.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) sb.append(shown(((ViewGroup) v).getChildAt(i)));
		return sb.toString();
	}

	/** Each list row (headers left out) as the adapter binds it. */
	private static List<String> rows(ListView lv) {
		ListAdapter a = lv.getAdapter();
		List<String> out = new ArrayList<>();
		// Adapter positions count the header views first, so the loop starts after them. getView
		// with a null convertView binds a fresh view for each row, so rows that are off screen are
		// included too.
		for (int i = lv.getHeaderViewsCount(); i < a.getCount(); i++) out.add(shown(a.getView(i, null, lv)).trim());
		return out;
	}

	/** Picks a report type from the title list. */
	private static void pickType(FormActivity form, int position) {
		// Tapping the title opens the report type popup, whose list is then found through popup().
		click(form, R.id.tv_title);
		ListView list = (ListView) popup().getContentView().findViewById(R.id.popup_table_list);
		// The position passed is the adapter position, used both as item position and as id. The
		// tests use 1 income, 2 expense, 3 cash flow, and 4 and 5 for the screens of their own.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** The points of a chart: "label=value" per entry. */
	private static String points(Chart<?> chart) {
		List<String> out = new ArrayList<>();
		// Only data set 0 is read, and each entry's x index is mapped to its x label; for example,
		// entry xIndex 1 with value 50.0 gives "2=50".
		for (Entry e : chart.getData().getDataSetByIndex(0).getYVals()) {
			out.add(chart.getData().getXVals().get(e.getXIndex()) + "=" + Math.round(e.getVal()));
		}
		return out.toString();
	}

	@Test
	public void monthlyStatementShowsTheServersSumsOfThePickedMonth() throws Exception {
		signInNewUser();
		// The ledger lies in last year, so the default view of the current month has no data at
		// first.
		ledger(YEAR - 1);
		MainActivity main = launch(MainActivity.class);
		click(main, R.id.btnFormManage);
		final FormActivity form = next();
		assertEquals("利润表", text(form, R.id.tv_title));
		// Waiting for "0" ensures the first load is done before the picker is used, so that load
		// cannot overwrite the March figures.
		waitFor(() -> "0".equals(text(form, R.id.tv_increase)));

		click(form, R.id.tv_right);
		View picker = popup().getContentView();
		// This switches the picker to the previous year before a month is chosen.
		picker.findViewById(R.id.last_year).performClick();
		GridView grid = (GridView) picker.findViewById(R.id.month_grid);
		// Grid position 2 is the third month cell, March.
		grid.getAdapter().getView(2, null, grid).findViewById(R.id.tv_month).performClick();
		picker.findViewById(R.id.confirm).performClick();
		// Increase is 5000 + 1200 = 6200.
		waitFor(() -> "6,200".equals(text(form, R.id.tv_increase)));
		// Decrease is 100 refund + 300 + 200 meals + 1000 rent = 1600, and April's 999 is left
		// out.
		assertEquals("-1,600", text(form, R.id.tv_decrease));
		// Net is 6200 - 1600 = 4600.
		assertEquals("4,600", text(form, R.id.tv_net_value));
		assertEquals("3月", text(form, R.id.rb_current_month));
		ListView lv = (ListView) form.findViewById(R.id.lvForm);
		// Each row reads category, inflow, outflow, net; the meals row adds the cash 300 and the
		// card 200 into -500.
		assertEquals("[收入 销售 1,200 -100 1,100, 工资 5,000 0 5,000, 支出 房租 0 -1,000 -1,000, 餐饮 0 -500 -500]", rows(lv).toString());

		// Cash flow drops the card's 200 meal, so meals shows -300 and net becomes 6200 - 100 -
		// 1000 - 300 = 4800. The list view is reused because the report reloads in the same
		// screen.
		pickType(form, 3);
		assertEquals("现金流量", text(form, R.id.tv_title));
		waitFor(() -> "4,800".equals(text(form, R.id.tv_net_value)));
		assertEquals("[收入 销售 1,200 -100 1,100, 工资 5,000 0 5,000, 支出 房租 0 -1,000 -1,000, 餐饮 0 -300 -300]", rows(lv).toString());

		pickType(form, 1);
		// Income only: 6200 - 100 refund = 6100.
		waitFor(() -> "6,100".equals(text(form, R.id.tv_net_value)));
		assertEquals("[销售 1,200 -100 1,100, 工资 5,000 0 5,000]", rows(lv).toString());
		pickType(form, 2);
		// Expense only: -1000 rent - 500 meals = -1500.
		waitFor(() -> "-1,500".equals(text(form, R.id.tv_net_value)));
		assertEquals("[房租 0 -1,000 -1,000, 餐饮 0 -500 -500]", rows(lv).toString());
	}

	@Test
	public void trendChartShowsEachMonthsAndQuartersShareOfTheYear() throws Exception {
		signInNewUser();
		int cash = post("settings/accounts", "name", "钱包", "typeDetail", 8, "currency", "CNY");
		int wages = post("settings/inoutTypes", "name", "工资", "type", 1);
		int meals = post("settings/inoutTypes", "name", "餐饮", "type", 2);
		// This year's nets are February 3000 - 1000 = 2000, May 1000 and November 2000 - 1000 =
		// 1000, 4000 in all.
		entry("income", wages, cash, 3000, at(YEAR, 2));
		entry("expense", meals, cash, 1000, at(YEAR, 2));
		entry("income", wages, cash, 1000, at(YEAR, 5));
		entry("income", wages, cash, 2000, at(YEAR, 11));
		entry("expense", meals, cash, 1000, at(YEAR, 11));
		// Last year's June income must not enter this year's shares.
		entry("income", wages, cash, 5000, at(YEAR - 1, 6));
		final FormActivity form = launch(FormActivity.class);

		// rb_current_season brings up the twelve-month list and hides the month picker button.
		form.findViewById(R.id.rb_current_season).performClick();
		assertEquals(View.GONE, form.findViewById(R.id.tv_right).getVisibility());
		final ListView lv = (ListView) form.findViewById(R.id.lv_item);
		// Twelve rows mean the data has loaded; the rows are read before that only inside the
		// wait.
		waitFor(() -> rows(lv).size() == 12);
		// Each share is the month's net over the year's 4000: 2000 gives 50.0% and 1000 gives
		// 25.0%.
		assertEquals("[1月 0 0.0%, 2月 2,000 50.0%, 3月 0 0.0%, 4月 0 0.0%, 5月 1,000 25.0%, 6月 0 0.0%, 7月 0 0.0%, 8月 0 0.0%, "
				+ "9月 0 0.0%, 10月 0 0.0%, 11月 1,000 25.0%, 12月 0 0.0%]", rows(lv).toString());
		LineChart chart = (LineChart) lv.getAdapter().getView(0, null, lv).findViewById(R.id.chart_month);
		// The chart lives in adapter row 0 and plots the same shares as percentages, rounded.
		assertEquals("[1=0, 2=50, 3=0, 4=0, 5=25, 6=0, 7=0, 8=0, 9=0, 10=0, 11=25, 12=0]", points(chart));
		// The left axis is capped at 100, so the percentages fill the scale.
		assertEquals(100f, chart.getAxisLeft().getAxisMaxValue(), 0);

		// rb_current_year switches to quarters on the same data: Q1 holds February's 2000 (50%),
		// Q2 May's 1000 (25%) and Q4 November's 1000 (25%). The chart fetched above is redrawn in
		// place.
		form.findViewById(R.id.rb_current_year).performClick();
		assertEquals("[第1季度 2,000 50.0%, 第2季度 1,000 25.0%, 第3季度 0 0.0%, 第4季度 1,000 25.0%]", rows(lv).toString());
		assertEquals("[1=50, 2=25, 3=0, 4=25]", points(chart));
	}

	/** Opens report type position, a screen of its own, on last year's ledger; returns its list once three rows show. */
	private static ListView ownScreen(int position, String title) throws Exception {
		// Each call signs in a fresh user, so the ledger is the only data the report sees.
		signInNewUser();
		ledger(YEAR - 1);
		FormActivity form = launch(FormActivity.class);
		pickType(form, position);
		FormHelpActivity help = next();
		// The form keeps its own title, which shows that the pick opened a new screen instead of
		// reloading this one.
		assertEquals("利润表", text(form, R.id.tv_title));
		assertEquals(title, text(help, R.id.title_tv));
		ListView lv = (ListView) help.findViewById(R.id.lvListView);
		// Three rows are what both callers expect once the data has loaded; waiting on that count
		// keeps the test from reading half-loaded rows.
		waitFor(() -> rows(lv).size() == 3);
		return lv;
	}

	@Test
	public void assetsAndLiabilitiesShowTheTotalPieAndAccountTypeRows() throws Exception {
		ListView lv = ownScreen(4, "资产负债表");
		// Section headers 资产 and 负债 appear as rows. The card's balance is -200 and is shown as a
		// liability of 200.
		assertEquals("[资产 现金 1,300, 银行存款 4,499, 负债 信用卡 200]", rows(lv).toString());
		View header = lv.getAdapter().getView(0, null, lv);
		// The total counts assets only: cash 1300 + bank 4499 = 5599.
		assertEquals("5,599", ((TextView) header.findViewById(R.id.total_view)).getText().toString());
		PieChart pie = (PieChart) header.findViewById(R.id.pie_chart);
		assertEquals("[现金=1300, 银行存款=4499]", points(pie));
		// rb_debit switches the same pie over to liabilities.
		header.findViewById(R.id.rb_debit).performClick();
		assertEquals("[信用卡=200]", points(pie));
	}

	@Test
	public void accountBalancesListEachAccountAfterTheEntries() throws Exception {
		// Balances run cash 1200 - 100 - 300 + 500 = 1300, bank 4499 and card -200, each with its
		// account type and currency name.
		assertEquals("[信用卡A 信用卡 人民币 -200, 工行 银行存款 美元 4,499, 钱包 现金 人民币 1,300]", rows(ownScreen(5, "账户余额表")).toString());
	}

	@Test
	public void chartOfOneSideReloadsWithThatSideOnlyAndAnEmptyYearHasNoShares() throws Exception {
		signInNewUser();
		final FormActivity form = launch(FormActivity.class);
		// With no entries at all, each month still shows a 0.0% share and no division error.
		form.findViewById(R.id.rb_current_season).performClick();
		final ListView lv = (ListView) form.findViewById(R.id.lv_item);
		waitFor(() -> rows(lv).size() == 12);
		// Only the first two of the twelve empty rows are checked.
		assertEquals("[1月 0 0.0%, 2月 0 0.0%]", rows(lv).subList(0, 2).toString());

		int cash = post("settings/accounts", "name", "钱包", "typeDetail", 8, "currency", "CNY");
		int wages = post("settings/inoutTypes", "name", "工资", "type", 1);
		int meals = post("settings/inoutTypes", "name", "餐饮", "type", 2);
		// The entries are posted after the screen has loaded, so the shares below come only from
		// the reload that the type pick starts.
		entry("income", wages, cash, 3000, at(YEAR, 2));
		entry("expense", meals, cash, 1000, at(YEAR, 2));
		entry("expense", meals, cash, 3000, at(YEAR, 3));
		// Picking expense (position 2) reloads the chart with expenses only, so February's 3000
		// income drops out.
		pickType(form, 2);
		assertEquals("支出", text(form, R.id.tv_title));
		// February's 1000 expense over a 4000 expense year gives 25.0%.
		waitFor(() -> rows(lv).get(1).equals("2月 -1,000 25.0%"));
		// March's 3000 over 4000 gives 75.0%.
		assertEquals("3月 -3,000 75.0%", rows(lv).get(2));
	}
}
