/*
 * Drives the inventory screen end to end against the test server. seed() signs in and posts
 * reference data, two depots and three goods with opening stock, recording each id by name in ids.
 * Tests open a document type through the title grid with open() or document(), fill its pickers
 * and goods lines through popups with pick() and line(), and save. They then check the server's
 * stock counts, account balances and document lists through find(), stock(), balance() and docs().
 * seed() has to run before any helper that reads ids or looks goods up by name.
 */
package com.solvifen.accounting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solvifen.accounting.activity.DispatchDetailActivity;
import com.solvifen.accounting.activity.StorageActivity;
import com.solvifen.accounting.adapter.CostTransferAdapter;
import com.solvifen.accounting.adapter.DateHeaderAdapter;
import com.solvifen.accounting.adapter.StorageItemAdapter;
import com.solvifen.accounting.fragment.CostTransferFragment;
import com.solvifen.accounting.fragment.DepotMngFragment;
import com.solvifen.accounting.model.CostTransferBO;
import com.solvifen.accounting.model.MngBO;
import com.solvifen.accounting.model.OrderInfo;
import com.solvifen.accounting.model.StorageItemsBO;
import com.solvifen.accounting.view.TextEditView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6: the inventory screen, depots, goods, opening stock, the nine documents and their listings. */
public class InventoryTest extends AppTestBase {
	/** Ids of the seeded records by name */
	private final JSONObject ids = new JSONObject();

	/** Creates a record on the server (setup only) and keeps its id under its name. */
	private int add(String path, Object... kv) throws Exception {
		// The name is read back from the same key-value pairs, so every call must pass a "name"
		// pair; a repeated name overwrites the earlier id.
		int id = post(path, kv);
		ids.put(json(kv).getString("name"), id);
		return id;
	}

	/** A signed-in user with reference data, a depot and three goods with opening stock. */
	private void seed() throws Exception {
		signInNewUser();
		add("settings/people", "name", "客户甲", "category", 1);
		add("settings/people", "name", "员工乙", "category", 2);
		add("settings/people", "name", "供应商丙", "category", 3);
		add("settings/departments", "name", "门店");
		add("settings/projects", "name", "展会");
		add("settings/accounts", "name", "应收款", "typeDetail", 1);
		add("settings/accounts", "name", "信用卡", "typeDetail", 5);
		add("settings/accounts", "name", "现金", "typeDetail", 8);
		add("settings/inoutTypes", "name", "销售收入", "type", 1);
		add("settings/inoutTypes", "name", "进货支出", "type", 2);
		add("inventory/storage", "name", "一号库");
		add("inventory/storage", "name", "二号库");
		// Each row is {name, cost, reference price, opening count}; the count is then set at the
		// same cost through initStock, so pens and ink start at 10 and gift boxes at 5.
		for (Object[] g : new Object[][]{{"钢笔", 3, 5, 10}, {"墨水", 2, 4, 10}, {"礼盒", 8, 20, 5}}) {
			int id = add("inventory/items", "name", g[0], "unit", "个", "cost", g[1], "referencePrice", g[2]);
			api("PUT", "inventory/items/" + id + "/initStock", json("netCount", g[3], "cost", g[1]));
		}
	}

	private JSONObject find(String path, String name) throws Exception {
		// Scans the whole listing and returns the first record with exactly that name, or null
		// when none matches; callers below dereference the result, so it only suits names that
		// exist.
		for (Object o : list(path)) {
			if (name.equals(((JSONObject) o).getString("name"))) return (JSONObject) o;
		}
		return null;
	}

	private int stock(String goods) throws Exception {
		// Reads netCount from a fresh listing, so it reflects whatever the server has booked at
		// the moment of the call.
		return find("inventory/items", goods).getIntValue("netCount");
	}

	private double balance(String account) throws Exception {
		return find("settings/accounts", account).getDoubleValue("balance");
	}

	private JSONArray docs(int type) throws Exception {
		// The activityType here is the server's type number, not the grid position: the sale
		// opened at position 0 is listed under 1, the return at position 2 under 3, the transfer
		// at position 5 under 10.
		return list("inventory/deliveryManifest?activityType=" + type);
	}

	/** The content of the shown popup. */
	private static View shown() {
		// Fails at once if no popup is showing, so callers never read the content of a dismissed
		// one.
		assertTrue(popup().isShowing());
		return popup().getContentView();
	}

	/** Opens type pos from the title's grid. */
	private static StorageActivity open(int pos) throws Exception {
		StorageActivity a = launch(StorageActivity.class);
		click(a, R.id.tv_title);
		// The row is matched by the label at index pos of the same string array the grid shows, so
		// pos follows that array's order.
		tapRow(shown(), a.getResources().getStringArray(R.array.activity_arrays)[pos]);
		// Lets the fragment swap posted by the tap complete before the caller looks up the
		// document's views.
		idle();
		return a;
	}

	/** Opens the goods popup with the add view, picks the goods and fills {id, text} pairs, then confirms. */
	private static void line(Activity a, View add, String goods, Object... fields) throws Exception {
		assertTrue(add.performClick());
		View p = shown();
		// Goods popups differ in ids: the first pair belongs to the count-and-price popup, the
		// second to the cost, sale and count popup; either() takes whichever the shown popup has.
		pick(a, either(p, R.id.goods_selector, R.id.popup_input_goods_name), goods);
		// Fields come as alternating view id and text, so an odd-length array fails on the missing
		// text.
		for (int i = 0; i < fields.length; i += 2) ((TextEditView) p.findViewById((Integer) fields[i])).setContent((String) fields[i + 1]);
		// A successful click does not prove the line was accepted; invalid input leaves a toast
		// that callers check.
		assertTrue(either(p, R.id.confirm, R.id.popup_input_goods_confirm).performClick());
	}

	private static View either(View p, int id, int other) {
		// Returns null when neither id exists in the view, which makes the caller's click fail.
		return p.findViewById(id) != null ? p.findViewById(id) : p.findViewById(other);
	}

	/** Opens document type pos, picks {field id, row name[, tab id]} and adds goods lines {name, id, text, ...} through the footer. */
	private StorageActivity document(int pos, Object[][] picks, Object[][] lines) throws Exception {
		StorageActivity a = open(pos);
		// A third element is the tab to choose before the row, as for the transfer's call-in
		// depot; two-element picks pass an empty tab array.
		for (Object[] p : picks) pick(a, a.findViewById((Integer) p[0]), (String) p[1], p.length > 2 ? new int[]{(Integer) p[2]} : new int[0]);
		// Each line array is {goods name, id, text, id, text, ...}; everything after the name goes
		// to line() as field pairs, and every line is added through the footer's add button.
		for (Object[] l : lines) line(a, a.findViewById(R.id.tv_add), (String) l[0], Arrays.copyOfRange(l, 1, l.length));
		return a;
	}

	private static void save(Activity a) throws Exception {
		// Cleared first so waitForToast can only match a toast raised by this save, not one left
		// from earlier steps.
		ShadowToast.reset();
		click(a, R.id.tv_save);
		waitForToast("数据保存成功");
		// A plain save closes the document screen; save-and-continue, used in other tests, keeps
		// it open.
		assertTrue(a.isFinishing());
	}

	/**
	 * Business unit, cash account, income type and first depot: the picks a sales document needs
	 * before its lines.
	 */
	private static final Object[][] SALE_PICKS = {{R.id.ttv_business_unit, "客户甲"}, {R.id.ttv_account, "现金"},
			{R.id.ttv_in_out_type, "销售收入"}, {R.id.ttv_depot, "一号库"}};

	@Test
	public void titleGridSwitchesTheDocumentType() throws Exception {
		signInNewUser();
		StorageActivity a = launch(StorageActivity.class);
		assertEquals("销售出货", text(a, R.id.tv_title));
		assertNotNull(a.findViewById(R.id.ttv_business_unit));
		click(a, R.id.tv_title);
		GridView grid = (GridView) shown().findViewById(R.id.popup_activity_type_gridView);
		// The grid offers twelve types; after switching to depot management the title changes, the
		// fragment is replaced and the right-hand action loses its left icon.
		assertEquals(12, grid.getAdapter().getCount());
		tapRow(grid, "库房管理");
		assertFalse(popup().isShowing());
		assertEquals("库房管理", text(a, R.id.tv_title));
		idle();
		assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.base_content) instanceof DepotMngFragment);
		assertNull(((TextView) a.findViewById(R.id.tv_right)).getCompoundDrawables()[0]);
	}

	@Test
	public void depotsAreListedAddedEditedAndDeleted() throws Exception {
		seed();
		StorageActivity a = open(9);
		GridView grid = a.findViewById(R.id.gv_person);
		// Both seeded depots must be listed before adding, so the new depot is counted against a
		// known list.
		waitFor(() -> grid.getAdapter().getCount() == 2);
		click(a, R.id.tv_add);
		Activity edit = next();
		click(edit, R.id.tv_save);
		// An empty name is refused on the client with a toast and the edit screen stays open for
		// the same entry.
		waitForToast("库房名称不能为空");
		((TextEditView) edit.findViewById(R.id.tev_name)).setContent("三号库");
		type(edit, R.id.et_desc, "临时");
		click(edit, R.id.tv_save);
		back(a, edit);
		// The new depot shows first, ahead of the two seeded ones, and its description reaches the
		// server as comment.
		assertEquals("三号库", ((MngBO) grid.getAdapter().getItem(0)).getName());
		assertEquals("临时", find("inventory/storage", "三号库").getString("comment"));

		View first = grid.getChildAt(0);
		// The edit and delete actions stay hidden until the row's first action toggles them into
		// view.
		assertFalse(first.findViewById(R.id.depot_action2).isShown());
		assertTrue(first.findViewById(R.id.partner_action1).performClick());
		assertTrue(first.findViewById(R.id.depot_action2).isShown());
		assertTrue(first.findViewById(R.id.depot_action2).performClick());
		edit = next();
		assertEquals("三号库", ((TextEditView) edit.findViewById(R.id.tev_name)).getContent());
		((TextEditView) edit.findViewById(R.id.tev_name)).setContent("三号库房");
		click(edit, R.id.tv_save);
		back(a, edit);
		assertEquals("三号库房", ((MngBO) grid.getAdapter().getItem(0)).getName());
		assertNotNull(find("inventory/storage", "三号库房"));

		first = grid.getChildAt(0);
		assertTrue(first.findViewById(R.id.partner_action1).performClick());
		assertTrue(first.findViewById(R.id.partner_action2).performClick());
		// Deleting returns the list to the two seeded depots and removes the record from the
		// server.
		waitFor(() -> grid.getAdapter().getCount() == 2);
		assertNull(find("inventory/storage", "三号库房"));
	}

	@Test
	public void goodsCatalogueListsAndAddsAnItem() throws Exception {
		seed();
		StorageActivity a = open(10);
		ListView list = a.findViewById(R.id.lvListView);
		waitFor(() -> list.getAdapter().getCount() == 4);
		click(a, R.id.tv_addgoods);
		Activity add = next();
		click(add, R.id.tv_confirm);
		waitForToast("请输入货品名称");
		Object[] in = {R.id.tev_name, "橡皮", R.id.tev_unit, "块", R.id.tev_cost, "1", R.id.tev_price, "1.5", R.id.tev_model, "A4"};
		for (int i = 0; i < in.length; i += 2) ((TextEditView) add.findViewById((Integer) in[i])).setContent((String) in[i + 1]);
		((TextEditView) add.findViewById(R.id.tev_cost)).setContent(".");
		click(add, R.id.tv_confirm);
		waitForToast("输入有误");
		((TextEditView) add.findViewById(R.id.tev_cost)).setContent("1");
		click(add, R.id.tv_confirm);
		back(a, add);
		// The new item heads the list, and its model and reference price reach the server as
		// typed.
		assertEquals("橡皮", ((MngBO) list.getAdapter().getItem(0)).getName());
		JSONObject item = find("inventory/items", "橡皮");
		assertEquals("A4", item.getString("model"));
		assertEquals(1.5, item.getDoubleValue("referencePrice"), 0.001);
	}

	@Test
	public void openingStockSetsCountAndCost() throws Exception {
		seed();
		StorageActivity a = open(11);
		tapRow(a.findViewById(R.id.lvListView), "墨水");
		View p = shown();
		assertEquals("10", ((TextEditView) p.findViewById(R.id.count)).getContent());
		((TextEditView) p.findViewById(R.id.count)).setContent("");
		assertTrue(p.findViewById(R.id.confirm).performClick());
		assertEquals("输入有误", ShadowToast.getTextOfLatestToast());
		((TextEditView) p.findViewById(R.id.count)).setContent("12");
		((TextEditView) p.findViewById(R.id.price)).setContent("2.5");
		assertTrue(p.findViewById(R.id.confirm).performClick());
		// The popup books count 12 at cost 2.5 and leaves the reference price at its seeded 4.
		waitFor(() -> stock("墨水") == 12);
		assertEquals(2.5, find("inventory/items", "墨水").getDoubleValue("cost"), 0.001);
		assertEquals(4, find("inventory/items", "墨水").getDoubleValue("referencePrice"), 0.001);
	}

	@Test
	public void sellGoodsTakesStockAndBooksTheIncome() throws Exception {
		seed();
		StorageActivity a = document(0, SALE_PICKS, new Object[][]{{"钢笔", R.id.goods_count, "2", R.id.price, "5"},
				{"墨水", R.id.goods_count, "3", R.id.price, "4"}});
		// The total is count times price over the lines, 2 × 5 + 3 × 4 = 22; saving leaves 10 − 2
		// = 8 pens and 10 − 3 = 7 ink and puts 22 into cash.
		assertEquals("22", text(a, R.id.tv_total_money));
		save(a);
		assertEquals(8, stock("钢笔"));
		assertEquals(7, stock("墨水"));
		assertEquals(22, balance("现金"), 0.001);
	}

	@Test
	public void purchaseStockAddsStockAtAverageCost() throws Exception {
		seed();
		StorageActivity a = document(1, new Object[][]{{R.id.ttv_business_unit, "供应商丙"}, {R.id.ttv_account, "现金"},
				{R.id.ttv_in_out_type, "进货支出"}, {R.id.ttv_depot, "一号库"}},
				new Object[][]{{"钢笔", R.id.goods_count, "10", R.id.price, "4"}, {"墨水", R.id.goods_count, "5", R.id.price, "2"}});
		// Buying 10 pens at 4 on top of 10 at 3 gives 20 pens at (30 + 40) / 20 = 3.5 average
		// cost; cash pays 10 × 4 + 5 × 2 = 50.
		click(a, R.id.tv_save_and_continue);
		waitForToast("数据保存成功");
		assertEquals(20, stock("钢笔"));
		assertEquals(3.5, find("inventory/items", "钢笔").getDoubleValue("cost"), 0.001);
		assertEquals(-50, balance("现金"), 0.001);
		// the next document asks for its account again
		pick(a, a.findViewById(R.id.ttv_business_unit), "供应商丙");
		click(a, R.id.tv_save);
		waitForToast("请选择账户");
	}

	@Test
	public void salesReturnWithPhotoPutsStockBack() throws Exception {
		seed();
		StorageActivity a = document(2, new Object[][]{{R.id.ttv_business_unit, "客户甲"}, {R.id.ttv_account, "信用卡"},
				{R.id.ttv_in_out_type, "进货支出"}, {R.id.ttv_depot, "一号库"}},
				new Object[][]{{"钢笔", R.id.goods_count, "1", R.id.price, "5"}, {"墨水", R.id.goods_count, "2", R.id.price, "4"}});
		click(a, R.id.iv_camera);
		// Item 0 of the chooser dialog starts the camera intent; the small bitmap returned as
		// "data" becomes the photo attached to the document.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent camera = waitForStarted();
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
		shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		save(a);
		// Returned goods come back in, 10 + 1 = 11 pens and 10 + 2 = 12 ink, while the credit card
		// is charged 1 × 5 + 2 × 4 = 13.
		assertEquals(11, stock("钢笔"));
		assertEquals(12, stock("墨水"));
		assertEquals(-13, balance("信用卡"), 0.001);
		assertNotNull(docs(3).getJSONObject(0).getString("attachmentUrl"));
	}

	@Test
	public void purchaseReturnTakesStockAndBooksTheRefund() throws Exception {
		seed();
		StorageActivity a = document(3, new Object[][]{{R.id.ttv_business_unit, "供应商丙"}, {R.id.ttv_account, "应收款"},
				{R.id.ttv_in_out_type, "销售收入"}, {R.id.ttv_depot, "一号库"}},
				new Object[][]{{"钢笔", R.id.goods_count, "4", R.id.price, "3"}, {"墨水", R.id.goods_count, "1", R.id.price, "2"}});
		click(a, R.id.tv_save_and_continue);
		waitForToast("数据保存成功");
		// Returning to the supplier takes 4 pens and 1 ink out, leaving 6 and 9, and books 4 × 3 +
		// 1 × 2 = 14 to the receivable account.
		assertEquals(6, stock("钢笔"));
		assertEquals(9, stock("墨水"));
		assertEquals(14, balance("应收款"), 0.001);
		// the next document asks for its account again
		pick(a, a.findViewById(R.id.ttv_business_unit), "供应商丙");
		click(a, R.id.tv_save);
		waitForToast("请选择账户");
	}

	@Test
	public void borrowAndSellBooksBothSidesWithoutMovingStock() throws Exception {
		seed();
		// This document's popup has separate cost, sale and count fields in place of count and
		// price.
		int cost = R.id.popup_input_goods_cost, sale = R.id.popup_input_goods_sale, count = R.id.popup_input_goods_count;
		Object[][] picks = {{R.id.ttvProvider, "供应商丙"}, {R.id.ttvOutAccount, "信用卡"},
				{R.id.ttvClient, "客户甲"}, {R.id.ttvInAccount, "应收款"}, {R.id.ttvInOutType, "进货支出"}};
		StorageActivity a = document(4, picks, new Object[][]{{"钢笔", cost, "4", sale, "6", count, "2"}, {"墨水", cost, "2", sale, "5", count, "2"}});
		// A third line with "." as its cost is refused, so the total stays at the two valid lines:
		// 2 × 6 + 2 × 5 = 22.
		line(a, a.findViewById(R.id.tv_add), "礼盒", cost, ".", sale, "6", count, "1");
		assertEquals("输入有误", ShadowToast.getTextOfLatestToast());
		assertEquals("22", text(a, R.id.tvTotalMoney));
		click(a, R.id.tv_save_and_continue);
		waitForToast("数据保存成功");
		// Stock stays at 10 pens; the receivable account gets the sale total and the credit card
		// pays 2 × 4 + 2 × 2 = 12.
		assertEquals(10, stock("钢笔"));
		assertEquals(22, balance("应收款"), 0.001);
		assertEquals(-12, balance("信用卡"), 0.001); // the lines' cost, not the catalogue's 10
		// the form starts again, its total too
		for (Object[] p : picks) pick(a, a.findViewById((Integer) p[0]), (String) p[1]);
		line(a, a.findViewById(R.id.tv_add), "钢笔", cost, "3", sale, "5", count, "1");
		// One line of one at sale price 5 shows 5, so the earlier lines were cleared; saving
		// raises the receivable to 22 + 5 = 27.
		assertEquals("5", text(a, R.id.tvTotalMoney));
		save(a);
		assertEquals(27, balance("应收款"), 0.001);
	}

	@Test
	public void goodsTransferIsRecordedBetweenProjectAndDepot() throws Exception {
		seed();
		// The call-out side is a project and the call-in side a depot chosen on the provider tab.
		StorageActivity a = document(5, new Object[][]{{R.id.ttv_call_out, "展会"}, {R.id.ttv_call_in, "二号库", R.id.rbProvider},
				{R.id.ttv_staff, "员工乙"}, {R.id.ttv_department, "门店"}},
				new Object[][]{{"钢笔", R.id.goods_count, "2", R.id.price, "5"}, {"墨水", R.id.goods_count, "3", R.id.price, "4"}});
		assertEquals("12", text(a, R.id.tv_total_money));
		save(a);
		// The transfer is listed under type 10, carries the picked staff id and leaves the pens'
		// stock at 10.
		JSONObject doc = docs(10).getJSONObject(0);
		assertEquals(12, doc.getDoubleValue("totalAmount"), 0.001);
		assertEquals((int) ids.getInteger("员工乙"), doc.getIntValue("staffId"));
		assertEquals(10, stock("钢笔"));
	}

	@Test
	public void packageAssemblesThenResolveTakesApart() throws Exception {
		seed();
		StorageActivity a = document(6, new Object[][]{{R.id.ttv_depot, "一号库"}},
				new Object[][]{{"钢笔", R.id.goods_count, "2", R.id.price, "5"}, {"墨水", R.id.goods_count, "1", R.id.price, "4"}});
		// The item button adds the products being assembled and the footer's add button the
		// components; the pen product is then swiped out of the product list.
		for (String g : new String[]{"礼盒", "钢笔"}) line(a, a.findViewById(R.id.item_btn_add), g, R.id.goods_count, "1", R.id.price, "1");
		ListView products = a.findViewById(R.id.lv_list_view1);
		swipeMenu(products, 1, 0);
		assertEquals(2, products.getAdapter().getCount());
		click(a, R.id.tv_save_and_continue);
		waitForToast("数据保存成功");
		// Assembly uses 2 pens and 1 ink, leaving 8 and 9, and adds one gift box: 5 + 1 = 6.
		assertEquals(8, stock("钢笔"));
		assertEquals(9, stock("墨水"));
		assertEquals(6, stock("礼盒"));
		assertEquals(0, ((ListView) a.findViewById(R.id.lv_list_view)).getAdapter().getCount() - 1);

		((Spinner) a.findViewById(R.id.spinner_view)).setSelection(1);
		pick(a, a.findViewById(R.id.ttv_depot), "一号库");
		line(a, a.findViewById(R.id.tv_add), "钢笔", R.id.goods_count, "2", R.id.price, "1");
		line(a, a.findViewById(R.id.item_btn_add), "礼盒", R.id.goods_count, "3", R.id.price, "1");
		save(a);
		assertEquals(3, stock("礼盒"));
		assertEquals(10, stock("钢笔"));
	}

	@Test
	public void priceAdjustmentSetsTheNewPrice() throws Exception {
		seed();
		// On this document the count field holds the new price.
		int price = R.id.popup_input_goods_count;
		StorageActivity a = document(7, new Object[][]{{R.id.ttv_depot, "一号库"}},
				new Object[][]{{"钢笔", price, "6.5"}, {"墨水", price, "4.2"}});
		line(a, a.findViewById(R.id.tv_add), "礼盒", price, ".");
		assertEquals("输入有误", ShadowToast.getTextOfLatestToast());
		save(a);
		// Saving sets each accepted line's typed price as the item's reference price.
		assertEquals(6.5, find("inventory/items", "钢笔").getDoubleValue("referencePrice"), 0.001);
		assertEquals(4.2, find("inventory/items", "墨水").getDoubleValue("referencePrice"), 0.001);
	}

	@Test
	public void stockCountSetsTheCountedAmounts() throws Exception {
		seed();
		int count = R.id.popup_input_goods_count;
		StorageActivity a = document(8, new Object[][]{{R.id.ttvDepot, "一号库"}, {R.id.ttvStaff, "员工乙"}, {R.id.ttvDepartment, "门店"}},
				new Object[][]{{"钢笔", count, "7"}, {"墨水", count, "12"}});
		ListView l = a.findViewById(R.id.lv_list_view);
		// The first row shows counted minus booked stock, 7 − 10 = −3; saving then sets the stock
		// to the counted amounts.
		assertEquals("-3", ((TextView) l.getChildAt(0).findViewById(R.id.tv_profilt)).getText().toString());
		save(a);
		assertEquals(7, stock("钢笔"));
		assertEquals(12, stock("墨水"));
	}

	@Test
	public void documentRulesRequiredPickersSwipeDeleteAndStockShortage() throws Exception {
		seed();
		StorageActivity a = open(0);
		// Checks come in order: business unit first, then at least one line, then the popup's own
		// input check, and the server's stock check last.
		click(a, R.id.tv_save);
		assertEquals("请选择往来单位", ShadowToast.getTextOfLatestToast());
		for (Object[] p : SALE_PICKS) pick(a, a.findViewById((Integer) p[0]), (String) p[1]);
		click(a, R.id.tv_save);
		assertEquals("请添加货品", ShadowToast.getTextOfLatestToast());
		click(a, R.id.tv_add);
		assertTrue(shown().findViewById(R.id.confirm).performClick());
		assertEquals("输入有误", ShadowToast.getTextOfLatestToast());
		line(a, a.findViewById(R.id.tv_add), "墨水", R.id.goods_count, "1", R.id.price, "4");
		line(a, a.findViewById(R.id.tv_add), "钢笔", R.id.goods_count, "11", R.id.price, "5");
		click(a, R.id.tv_save);
		// 11 pens exceed the stock of 10, so the server refuses the whole document: stock is
		// unchanged and no sale document exists.
		waitForToast("库存不足, 请检查后重试");
		assertEquals(10, stock("钢笔"));
		assertEquals(0, docs(1).size());
		// Swiping row 1 removes the pen line, leaving 1 × 4 = 4, which the saved document and cash
		// then carry.
		swipeMenu(a.findViewById(R.id.lv_list_view), 1, 0);
		assertEquals("4", text(a, R.id.tv_total_money)); // the removed line is off the total that is booked
		save(a);
		assertEquals(4, docs(1).getJSONObject(0).getDoubleValue("totalAmount"), 0.001);
		assertEquals(4, balance("现金"), 0.001);
	}

	/** Saves a document of one goods line on the server (setup only); more holds further "key":value pairs. */
	private void doc(int type, String goods, int count, String more) throws Exception {
		// The body is built as a JSON string: activityType, the extra pairs from more, then one
		// line at price 5; more must be empty or start with a comma.
		api("POST", "inventory/inout", JSONObject.parseObject("{\"activityType\":" + type + more + ",\"items\":[{\"itemId\":"
				+ ids.get(goods) + ",\"itemCount\":" + count + ",\"itemPrice\":5}]}"));
	}

	@Test
	public void billsAndItemManifestsOfTheTypeWithFilter() throws Exception {
		seed();
		// Two sale documents in different depots with comments A and B, plus one type-2 document
		// that neither listing should show.
		doc(1, "钢笔", 1, ",\"comment\":\"A\",\"storageId\":" + ids.get("一号库"));
		doc(1, "墨水", 1, ",\"comment\":\"B\",\"storageId\":" + ids.get("二号库"));
		doc(2, "墨水", 1, "");
		StorageActivity a = open(0);
		// Both the outgoing and the incoming list open with the current type 1, show the two sale
		// documents and narrow to the single one from the second depot with comment B.
		for (int option : new int[]{R.id.popup_storage_out, R.id.popup_storage_in}) {
			click(a, R.id.tv_right);
			assertTrue(shown().findViewById(option).performClick());
			Intent started = waitForStarted();
			assertEquals(1, started.getIntExtra("activityType", 0));
			Activity list = launch(started);
			ListView l = list.findViewById(R.id.lvListView);
			waitFor(() -> l.getAdapter().getCount() == 2);
			assertTrue(list.findViewById(R.id.action_button).isShown());
			click(list, R.id.action_button);
			Activity filter = next();
			pick(filter, filter.findViewById(R.id.ttv_depot), "二号库");
			type(filter, R.id.et_desc, "B");
			click(filter, R.id.tv_confirm);
			answer(list, filter);
			waitFor(() -> l.getAdapter().getCount() == 1);
			Object row = l.getAdapter().getItem(0);
			// Rows are OrderInfo in one list and StorageItemsBO in the other, hence the check on
			// the row type.
			assertEquals("B", row instanceof OrderInfo ? ((OrderInfo) row).getComment() : ((StorageItemsBO) row).getComment());
		}
	}

	@Test
	public void listsStartADateHeaderOnEachNewDayNewestFirst() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 1);
		// Two hours back from 01:00 lands on the previous day, so the second row starts a new day
		// and must show its header in every adapter.
		long today = c.getTimeInMillis(), lastNight = today - 2 * 3600 * 1000; // 01:00 today, 23:00 yesterday
		OrderInfo o1 = new OrderInfo(), o2 = new OrderInfo();
		StorageItemsBO i1 = new StorageItemsBO(), i2 = new StorageItemsBO();
		CostTransferBO t1 = new CostTransferBO(), t2 = new CostTransferBO();
		o1.setCreationTime(today); i1.setCreationTime(today); t1.setCreationTime(today);
		o2.setCreationTime(lastNight); i2.setCreationTime(lastNight); t2.setCreationTime(lastNight);
		i1.setItemCount(1); i2.setItemCount(1);
		Context ctx = RuntimeEnvironment.getApplication();
		Object[][] lists = {{new DateHeaderAdapter(ctx, Arrays.asList(o1, o2)), R.id.v_date_header},
				{new StorageItemAdapter(ctx, Arrays.asList(i1, i2)), R.id.head_line}, {new CostTransferAdapter(ctx, Arrays.asList(t1, t2)), R.id.head_line}};
		for (Object[] l : lists) {
			BaseAdapter adapter = (BaseAdapter) l[0];
			View second = adapter.getView(1, null, new ListView(ctx));
			// The adapter's class name labels the failure so the failing list can be told apart.
			assertEquals(adapter.getClass().getSimpleName(), View.VISIBLE, second.findViewById((Integer) l[1]).getVisibility());
		}
	}

	@Test
	public void dispatchDetailListsItsGoodsAboveTheAddRow() throws Exception {
		signInNewUser();
		ListView l = launch(DispatchDetailActivity.class).findViewById(R.id.lv_content);
		assertEquals(11, l.getAdapter().getCount());
	}

	@Test
	public void costTransferListsTheCostOfSales() throws Exception {
		seed();
		doc(1, "钢笔", 2, ",\"businessUnitId\":" + ids.get("客户甲"));
		StorageActivity a = launch(StorageActivity.class);
		a.getSupportFragmentManager().beginTransaction().replace(R.id.base_content, new CostTransferFragment()).commitNow();
		ListView l = a.findViewById(R.id.lv_listView);
		// The list holds five rows before the server's answer replaces them with the single sale.
		assertEquals(5, l.getAdapter().getCount());
		waitFor(() -> l.getAdapter().getCount() == 1);
		CostTransferBO row = (CostTransferBO) l.getAdapter().getItem(0);
		// Two pens at their cost of 3 give 6, and the row names the sale's customer.
		assertEquals(6, row.getTotalAmount(), 0.001);
		assertEquals("客户甲", row.getBusinessUnitName());
	}
}
