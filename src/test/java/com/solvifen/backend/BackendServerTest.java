package com.solvifen.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Drives the backend replacement over real HTTP through the app's main flows. */
public class BackendServerTest {
	private final BackendServer server = new BackendServer();
	private String token;
	private int status;
	private String book;

	@Before
	public void start() {
		server.start(0);
	}

	@After
	public void stop() {
		server.stop();
	}

	private JSONObject call(String method, String path, Object body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/" + path).openConnection();
		c.setRequestMethod(method);
		if (token != null) c.setRequestProperty("Authorization", token);
		if (body != null) {
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/json");
			c.getOutputStream().write(JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
		}
		status = c.getResponseCode();
		InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int b; in != null && (b = in.read()) >= 0; ) out.write(b);
		String text = out.toString("UTF-8");
		return text.startsWith("{") ? JSON.parseObject(text) : new JSONObject();
	}

	private Object ok(String method, String path, Object body) throws Exception {
		JSONObject env = call(method, path.replace("{b}", "books/" + book), body);
		assertEquals(env.toJSONString(), 200, status);
		assertEquals(env.toJSONString(), 0, env.getIntValue("code"));
		return env.get("payload");
	}

	private int id(String method, String path, Object body) throws Exception {
		return ((JSONObject) ok(method, path, body)).getIntValue("id");
	}

	private String register(String phone) throws Exception {
		assertEquals(true, ok("GET", "uc/valid4Register?phone=" + phone, null));
		String sms = (String) ok("POST", "uc/sendSMS4Register", BackendServer.obj("phone", phone));
		assertEquals(8202, call("POST", "uc/register", BackendServer.obj("phone", phone, "password", "pw", "verifyCode", "x", "token", sms)).getIntValue("code"));
		ok("POST", "uc/register", BackendServer.obj("phone", phone, "password", "pw", "verifyCode", server.smsCode(phone), "token", sms));
		return (String) ok("POST", "uc/login", BackendServer.obj("phone", phone, "password", "pw"));
	}

	@Test
	public void mainFlows() throws Exception {
		String other = register("13900000002");
		token = register("13800000001");
		assertEquals(8200, call("POST", "uc/sendSMS4Register", BackendServer.obj("phone", "13800000001")).getIntValue("code"));
		assertEquals(8003, call("POST", "uc/login", BackendServer.obj("phone", "13800000001", "password", "bad")).getIntValue("code"));
		JSONObject user = (JSONObject) ok("GET", "uc/users", null);
		book = user.getString("defaultBookId");
		assertNotNull(user.getString("qrCode"));
		assertEquals(Calendar.getInstance().get(Calendar.YEAR), ((JSONObject) ok("GET", "books/" + book, null)).getIntValue("financialYear"));
		token = "bad";
		assertEquals(8101, call("GET", "uc/users", null).getIntValue("code"));
		token = other;
		assertEquals(1002, call("GET", "books/" + book + "/settings/accounts", null).getIntValue("code"));
		token = (String) ok("POST", "uc/login", BackendServer.obj("phone", "13800000001", "password", "pw"));

		// settings CRUD and paging
		int cash = id("POST", "{b}/settings/accounts", BackendServer.obj("id", 0, "name", "现金", "typeDetail", 8, "currency", "CNY"));
		int bank = id("POST", "{b}/settings/accounts", BackendServer.obj("name", "银行", "typeDetail", 9));
		int recv = id("POST", "{b}/settings/accounts", BackendServer.obj("name", "应收", "typeDetail", 1));
		int client = id("POST", "{b}/settings/people", BackendServer.obj("name", "张三", "category", 1, "comment", null));
		int sales = id("POST", "{b}/settings/inoutTypes", BackendServer.obj("name", "销售", "type", 1, "parentType", 1));
		int rent = id("POST", "{b}/settings/inoutTypes", BackendServer.obj("name", "房租", "type", 2, "parentType", 15));
		ok("PUT", "{b}/settings/accounts/" + cash, BackendServer.obj("name", "现金账户"));
		for (int i = 0; i < 25; i++) ok("POST", "{b}/settings/departments", BackendServer.obj("name", "部门" + i));
		JSONArray page1 = (JSONArray) ok("GET", "{b}/settings/departments", null);
		assertEquals(20, page1.size());
		assertEquals(5, ((JSONArray) ok("GET", "{b}/settings/departments?maxId=" + page1.getJSONObject(19).getIntValue("id"), null)).size());
		assertEquals(1, ((JSONArray) ok("GET", "{b}/settings/people?category=1", null)).size());
		assertEquals(1, ((JSONArray) ok("GET", "{b}/settings/inoutTypes?type=2", null)).size());

		// bookkeeping
		long today = System.currentTimeMillis();
		ok("POST", "{b}/bookkeeping/income", BackendServer.obj("amount", 1000, "accountId", cash, "inoutTypeId", sales, "tradeTime", today));
		int rentTx = id("POST", "{b}/bookkeeping/expense", BackendServer.obj("amount", 300, "accountId", cash, "inoutTypeId", rent, "tradeTime", today));
		call("POST", "{b}/bookkeeping/transfer".replace("{b}", "books/" + book), BackendServer.obj("amount", 5000, "accountId", cash, "transferToAccountId", bank));
		assertEquals(500, status);
		ok("POST", "{b}/bookkeeping/transfer", BackendServer.obj("amount", 200, "accountId", cash, "transferToAccountId", bank, "tradeTime", today));
		ok("POST", "{b}/bookkeeping/income", BackendServer.obj("amount", 400, "accountId", recv, "inoutTypeId", sales, "businessUnitId", client, "tradeTime", today));
		String billQuery = "{b}/bookkeeping/transactionBills?accountType=1&accountType=2&accountType=3&businessUnitId=" + client + "&isWriteOff=false";
		JSONObject bill = ((JSONArray) ok("GET", billQuery, null)).getJSONObject(0);
		assertEquals(400, bill.getDoubleValue("totalAmount"), 0);
		ok("POST", "{b}/bookkeeping/income", BackendServer.obj("amount", 150, "accountId", cash, "inoutTypeId", sales, "billId", bill.get("id"), "tradeTime", today));
		assertEquals(150, ((JSONArray) ok("GET", billQuery, null)).getJSONObject(0).getDoubleValue("writeOffAmount"), 0);
		JSONArray accounts = (JSONArray) ok("GET", "{b}/settings/accounts", null);
		assertEquals(250, accounts.getJSONObject(0).getDoubleValue("balance"), 0);
		assertEquals(200, accounts.getJSONObject(1).getDoubleValue("balance"), 0);
		assertEquals("现金账户", accounts.getJSONObject(2).getString("name"));
		assertEquals(650, accounts.getJSONObject(2).getDoubleValue("balance"), 0);
		assertEquals(5, ((JSONArray) ok("GET", "{b}/bookkeeping/transactionActivities?", null)).size());
		assertEquals(1, ((JSONArray) ok("GET", "{b}/bookkeeping/transactionActivities?basicType=2&desc=null", null)).size());

		// reports
		Calendar now = Calendar.getInstance();
		String month = "month=" + (now.get(Calendar.MONTH) + 1) + "&year=" + now.get(Calendar.YEAR);
		JSONObject profit = (JSONObject) ok("GET", "{b}/report/profit?" + month, null);
		assertEquals(1550, profit.getJSONArray("income").getJSONObject(0).getDoubleValue("increase"), 0);
		assertEquals(-300, profit.getJSONArray("expense").getJSONObject(0).getDoubleValue("netValue"), 0);
		JSONObject cashFlow = (JSONObject) ok("GET", "{b}/report/cashThroughput?" + month, null);
		assertEquals(1150, cashFlow.getJSONArray("income").getJSONObject(0).getDoubleValue("netValue"), 0);
		JSONObject today1 = ((JSONObject) ok("GET", "{b}/report/inoutBillOfPeriod", null)).getJSONObject("today");
		assertEquals(1150, today1.getDoubleValue("cashIncome"), 0);
		assertEquals(-300, today1.getDoubleValue("cashExpense"), 0);
		assertEquals(250, today1.getDoubleValue("billIncome"), 0);
		assertEquals(3, ((JSONObject) ok("GET", "{b}/report/debit", null)).getJSONArray("asset").size());
		JSONArray monthly = ((JSONObject) ok("GET", "{b}/report/reportMonthly?basicType=2", null)).getJSONArray("expense");
		assertEquals(-300, monthly.getJSONObject(now.get(Calendar.MONTH)).getDoubleValue("netValue"), 0);
		JSONObject plan = ((JSONArray) ok("GET", "{b}/monthlyPlan?" + month, null)).getJSONObject(0);
		assertEquals(300, plan.getDoubleValue("actualAmount"), 0);

		// inventory
		ok("POST", "{b}/inventory/storage", BackendServer.obj("name", "一号仓"));
		int item = id("POST", "{b}/inventory/items", BackendServer.obj("name", "杯子", "cost", 10, "referencePrice", 20));
		ok("PUT", "{b}/inventory/items/" + item + "/initStock", BackendServer.obj("netCount", 5, "cost", 10));
		JSONObject sale = BackendServer.obj("activityType", 1, "accountId", cash, "inoutTypeId", sales, "businessUnitId", client,
				"totalAmount", 140, "activityTime", today, "comment", "零售",
				"items", new JSONArray().fluentAdd(BackendServer.obj("itemId", item, "itemCount", 7, "itemPrice", 20)));
		call("POST", "books/" + book + "/inventory/inout", sale);
		assertEquals(500, status);
		sale.put("totalAmount", 60);
		sale.getJSONArray("items").getJSONObject(0).put("itemCount", 3);
		ok("POST", "{b}/inventory/inout", sale);
		JSONObject goods = ((JSONArray) ok("GET", "{b}/inventory/items", null)).getJSONObject(0);
		assertEquals(2, goods.getIntValue("netCount"));
		assertEquals(3, goods.getIntValue("outCount"));
		JSONArray transfers = (JSONArray) ok("GET", "{b}/inventory/costTransfer?start=null&until=null&storageId=null&clientId=null&orderNum=null&comment='%E9%9B%B6", null);
		assertEquals(30, transfers.getJSONObject(0).getDoubleValue("totalAmount"), 0);
		assertEquals("张三", transfers.getJSONObject(0).getString("businessUnitName"));
		assertEquals(3, ((JSONArray) ok("GET", "{b}/inventory/itemsManifest?activityType=1", null)).getJSONObject(0).getIntValue("itemCount"));
		assertEquals(1, ((JSONArray) ok("GET", "{b}/inventory/deliveryManifest?activityType=1", null)).size());

		// recycle bin and history
		ok("DELETE", "{b}/bookkeeping/transactionActivities/" + rentTx, null);
		assertEquals(1010, ((JSONArray) ok("GET", "{b}/settings/accounts", null)).getJSONObject(2).getDoubleValue("balance"), 0);
		JSONObject entry = ((JSONArray) ok("GET", "{b}/settings/recycleBin", null)).getJSONObject(0);
		assertEquals(rentTx, entry.getIntValue("itemId"));
		ok("PUT", "{b}/settings/recycleBin/" + entry.getIntValue("id"), null);
		assertEquals(710, ((JSONArray) ok("GET", "{b}/settings/accounts", null)).getJSONObject(2).getDoubleValue("balance"), 0);
		assertEquals(0, ((JSONArray) ok("GET", "{b}/settings/recycleBin", null)).size());
		assertTrue(((JSONArray) ok("GET", "{b}/settings/activityHistory?uid=" + user.getIntValue("id"), null)).getJSONObject(0).getString("actionName").startsWith("还原"));

		// members, coupons and VIP
		call("POST", "books/" + book + "/settings/permissions", BackendServer.obj("phone", "13700000000", "name", "x"));
		assertEquals(500, status);
		ok("POST", "{b}/settings/permissions", BackendServer.obj("phone", "13900000002", "name", "李四", "job", "会计"));
		assertEquals(2, ((JSONArray) ok("GET", "{b}/settings/permissions", null)).size());
		String code = ((JSONObject) ok("GET", "discount/promoCode", null)).getString("promoCode");
		assertEquals(8303, call("POST", "discount/promoCode", BackendServer.obj("promoCode", code)).getIntValue("code"));
		token = other;
		int coupon = id("POST", "discount/promoCode", BackendServer.obj("promoCode", code));
		JSONObject pay = BackendServer.obj("vipLevel", "1", "duration", "1", "discounts", new JSONArray().fluentAdd(coupon), "platform", "wechat");
		assertEquals(0, ((JSONObject) ok("POST", "vip/calPrice", pay)).getIntValue("finalFee"));
		ok("POST", "vip/prepay", pay);
		assertEquals(1, ((JSONObject) ok("GET", "vip/vipInfos", null)).getIntValue("vipLevel"));
		assertEquals(8401, call("POST", "vip/calPrice", pay).getIntValue("code"));

		// object storage
		JSONObject oss = (JSONObject) ok("GET", "config/oss", null);
		HttpURLConnection put = (HttpURLConnection) new URL(oss.getString("endpoint") + "/uploads/a.txt").openConnection();
		put.setRequestMethod("PUT");
		put.setDoOutput(true);
		put.setRequestProperty("x-oss-security-token", oss.getString("securityToken"));
		put.getOutputStream().write("hi".getBytes(StandardCharsets.UTF_8));
		assertEquals(200, put.getResponseCode());
		assertEquals(200, ((HttpURLConnection) new URL(oss.getString("endpoint") + "/uploads/a.txt").openConnection()).getResponseCode());
		assertEquals(2, ((JSONArray) ok("GET", "config/ad", null)).size());
	}
}
