/* Replacement of the app's REST backend for tests and the start command (not part of the app):
 * the ledger of a book (books/{b}/bookkeeping/*): transactions, their postings and the bills. */
package com.solvifen.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static com.solvifen.backend.BackendServer.Fail;
import static com.solvifen.backend.BackendServer.Req;
import static com.solvifen.backend.BackendServer.obj;
import static com.solvifen.backend.BackendServer.page;
import static com.solvifen.backend.BackendServer.round2;

/**
 * A transaction keeps its postings "_p" ({a: account, v: signed amount, t: account typeDetail}) and
 * bill write-offs "_w" ({b: bill, v}). Balances and write-offs are sums over the transactions not
 * in the recycle bin, so deleting or restoring a transaction undoes or redoes all of its effects.
 */
final class Bookkeeping {
	private static final Map<String, String> KINDS = new HashMap<>();
	private static final String[] FIELDS = {"inoutTypeId", "accountId", "transferToAccountId", "billId", "billHedgingId",
			"businessUnitId", "staffId", "departmentId", "projectId", "comment", "attachmentUrl"};
	private final BackendServer server;

	static {
		String[] kinds = {"income", "收入", "expense", "支出", "transfer", "转账", "headging", "对冲", "begin", "期初余额",
				"refund", "退款", "inventory", "进销存单据"};
		for (int i = 0; i < kinds.length; i += 2) KINDS.put(kinds[i], kinds[i + 1]);
	}

	Bookkeeping(BackendServer server) {
		this.server = server;
	}

	Object handle(Req req) {
		String op = req.seg[3];
		if (op.equals("transactionActivities")) {
			if (!req.method.equals("DELETE")) return page(transactions(req), req);
			JSONObject tx = server.row(req.book, "tx", Integer.valueOf(req.seg[4]));
			server.remove(req, "tx", tx, "流水", tx.getString("inoutTypeName") + " " + tx.get("amount"));
			return null;
		}
		if (op.equals("transactionBills")) return bills(req);
		JSONObject body = req.body, tx;
		double amount = body.getDoubleValue("amount");
		long time = body.getLongValue("tradeTime");
		Integer account = body.getInteger("accountId"), unit = body.getInteger("businessUnitId");
		switch (op) {
			case "income":
			case "expense":
				tx = newTx(req, op, body, time, op.equals("income") ? amount : -amount);
				post(req, tx, account, tx.getDoubleValue("amount"), unit);
				if (body.getInteger("billId") != null) writeOff(req, tx, body.getInteger("billId"), amount);
				break;
			case "transfer":
				if (balance(req.book, account) < amount) throw new Fail(500, "转出账户余额不足");
				tx = newTx(req, op, body, time, -amount);
				post(req, tx, account, -amount, unit);
				post(req, tx, body.getInteger("transferToAccountId"), amount, null);
				break;
			case "headging": {
				JSONObject in = bill(req, body.getInteger("billId")), out = bill(req, body.getInteger("billHedgingId"));
				for (JSONObject bill : new JSONObject[]{in, out}) {
					if (amount <= 0 || amount > Math.abs(open(req.book, bill)) + 0.001 || unit != null && unit != bill.getIntValue("_unit")) {
						throw new Fail(1001, "对冲金额或往来条目有误");
					}
				}
				tx = newTx(req, op, body, time, amount);
				writeOff(req, tx, in.getInteger("id"), amount);
				writeOff(req, tx, out.getInteger("id"), amount);
				break;
			}
			case "refund": {
				double signed = server.row(req.book, "inoutTypes", body.getInteger("inoutTypeId")).getIntValue("type") == 1 ? -amount : amount;
				tx = newTx(req, op, body, time, signed);
				post(req, tx, account, signed, unit);
				break;
			}
			case "begin":
				tx = newTx(req, op, body, time, amount);
				post(req, tx, account, amount, unit);
				break;
			default:
				throw new Fail(404, "没有这个接口");
		}
		server.history(req, "新增" + KINDS.get(op), tx.getString("inoutTypeName") + " " + amount);
		return tx;
	}

	/** A new transaction; amount is the signed amount on its main account. */
	JSONObject newTx(Req req, String kind, JSONObject src, long time, double amount) {
		JSONObject tx = new JSONObject();
		for (String key : FIELDS) tx.put(key, src.get(key));
		JSONObject type = src.getInteger("inoutTypeId") == null ? null : server.table(req.book, "inoutTypes").get(src.getInteger("inoutTypeId"));
		time = time > 0 ? time : BackendServer.now();
		tx.putAll(obj("tradeTime", time, "creationTime", time, "amount", round2(amount), "orderName", KINDS.get(kind),
				"inoutTypeName", type == null ? KINDS.get(kind) : type.getString("name"),
				"_basic", type == null ? 0 : type.getIntValue("type"), "_p", new JSONArray(), "_w", new JSONArray()));
		return server.insert(req.book, "tx", tx);
	}

	/** Posts amount on the account; on a receivable or liability account with a business unit it opens a bill. */
	void post(Req req, JSONObject tx, Integer account, double amount, Integer unit) {
		if (account == null) return;
		JSONObject accountRow = server.table(req.book, "accounts").get(account);
		if (accountRow == null) throw new Fail(1002, "账户不存在");
		int typeDetail = accountRow.getIntValue("typeDetail");
		tx.getJSONArray("_p").add(obj("a", account, "v", amount, "t", typeDetail));
		if (unit != null && unit > 0 && typeDetail >= 1 && typeDetail <= 7) {
			server.insert(req.book, "bills", obj("name", tx.get("inoutTypeName"), "comment", tx.get("comment"),
					"creationTime", tx.get("tradeTime"), "totalAmount", round2(amount), "_tx", tx.get("id"), "_acc", account,
					"_td", typeDetail, "_unit", unit));
		}
	}

	/** Writes amount off the bill in the bill's sign; the bill's account moves the other way. */
	private void writeOff(Req req, JSONObject tx, Integer billId, double amount) {
		JSONObject bill = bill(req, billId);
		double signed = bill.getDoubleValue("totalAmount") < 0 ? -amount : amount;
		tx.getJSONArray("_w").add(obj("b", billId, "v", signed));
		post(req, tx, bill.getInteger("_acc"), -signed, null);
	}

	private JSONObject bill(Req req, Integer id) {
		JSONObject bill = server.get(req.book, "bills", id);
		if (bill == null || server.get(req.book, "tx", bill.getInteger("_tx")) == null) throw new Fail(1001, "往来条目不存在");
		return bill;
	}

	static Stream<JSONObject> parts(JSONObject tx, String key) {
		return tx.getJSONArray(key).stream().map(part -> (JSONObject) part);
	}

	double balance(int book, Integer account) {
		return round2(server.live(book, "tx").stream().flatMap(tx -> parts(tx, "_p"))
				.filter(part -> account.equals(part.getInteger("a"))).mapToDouble(part -> part.getDoubleValue("v")).sum());
	}

	private double open(int book, JSONObject bill) {
		double writtenOff = round2(server.live(book, "tx").stream().flatMap(tx -> parts(tx, "_w"))
				.filter(entry -> bill.getInteger("id").equals(entry.getInteger("b"))).mapToDouble(entry -> entry.getDoubleValue("v")).sum());
		bill.put("writeOffAmount", writtenOff);
		return bill.getDoubleValue("totalAmount") - writtenOff;
	}

	private Object bills(Req req) {
		List<String> types = req.paramList("accountType");
		Integer unit = req.intParam("businessUnitId");
		List<JSONObject> rows = new ArrayList<>();
		for (JSONObject bill : server.live(req.book, "bills")) {
			if (server.get(req.book, "tx", bill.getInteger("_tx")) == null || unit != null && unit > 0 && unit != bill.getIntValue("_unit")
					|| !types.isEmpty() && !types.contains(bill.getString("_td"))) continue;
			if (Math.abs(open(req.book, bill)) > 0.001 || !"false".equals(req.param("isWriteOff"))) rows.add(bill);
		}
		return page(rows, req);
	}

	private List<JSONObject> transactions(Req req) {
		Integer account = req.intParam("accountId");
		List<String> accountTypes = req.paramList("accountType");
		return server.live(req.book, "tx").stream().filter(tx -> req.within(tx.getLongValue("tradeTime"))
				&& req.is("inoutTypeId", tx) && req.is("staffId", tx) && req.is("businessUnitId", tx) && req.is("basicType", tx, "_basic")
				&& (account == null || parts(tx, "_p").anyMatch(part -> account.equals(part.getInteger("a"))))
				&& (accountTypes.isEmpty() || parts(tx, "_p").anyMatch(part -> accountTypes.contains(part.getString("t"))))
				&& req.holds("desc", tx, "comment")).collect(Collectors.toList());
	}
}
