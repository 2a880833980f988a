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
import static com.solvifen.backend.BackendServer.r2;

/**
 * A transaction keeps its postings "_p" ({a: account, v: signed amount, t: account typeDetail}) and
 * bill write-offs "_w" ({b: bill, v}). Balances and write-offs are sums over the transactions not
 * in the recycle bin, so deleting or restoring a transaction undoes or redoes all of its effects.
 */
final class Bookkeeping {
	private static final Map<String, String> KINDS = new HashMap<>();
	private static final String[] FIELDS = {"inoutTypeId", "accountId", "transferToAccountId", "billId", "billHedgingId",
			"businessUnitId", "staffId", "departmentId", "projectId", "comment", "attachmentUrl"};
	private final BackendServer s;

	static {
		String[] kinds = {"income", "收入", "expense", "支出", "transfer", "转账", "headging", "对冲", "begin", "期初余额",
				"refund", "退款", "inventory", "进销存单据"};
		for (int i = 0; i < kinds.length; i += 2) KINDS.put(kinds[i], kinds[i + 1]);
	}

	Bookkeeping(BackendServer s) {
		this.s = s;
	}

	Object handle(Req r) {
		String op = r.seg[3];
		if (op.equals("transactionActivities")) {
			if (!r.method.equals("DELETE")) return page(transactions(r), r);
			JSONObject t = s.row(r.book, "tx", Integer.valueOf(r.seg[4]));
			s.remove(r, "tx", t, "流水", t.getString("inoutTypeName") + " " + t.get("amount"));
			return null;
		}
		if (op.equals("transactionBills")) return bills(r);
		JSONObject b = r.body, t;
		double a = b.getDoubleValue("amount");
		long time = b.getLongValue("tradeTime");
		Integer account = b.getInteger("accountId"), unit = b.getInteger("businessUnitId");
		switch (op) {
			case "income":
			case "expense":
				t = newTx(r, op, b, time, op.equals("income") ? a : -a);
				post(r, t, account, t.getDoubleValue("amount"), unit);
				if (b.getInteger("billId") != null) writeOff(r, t, b.getInteger("billId"), a);
				break;
			case "transfer":
				if (balance(r.book, account) < a) throw new Fail(500, "转出账户余额不足");
				t = newTx(r, op, b, time, -a);
				post(r, t, account, -a, unit);
				post(r, t, b.getInteger("transferToAccountId"), a, null);
				break;
			case "headging": {
				JSONObject in = bill(r, b.getInteger("billId")), out = bill(r, b.getInteger("billHedgingId"));
				for (JSONObject bill : new JSONObject[]{in, out}) {
					if (a <= 0 || a > Math.abs(open(r.book, bill)) + 0.001 || unit != null && unit != bill.getIntValue("_unit")) {
						throw new Fail(1001, "对冲金额或往来条目有误");
					}
				}
				t = newTx(r, op, b, time, a);
				writeOff(r, t, in.getInteger("id"), a);
				writeOff(r, t, out.getInteger("id"), a);
				break;
			}
			case "refund": {
				double v = s.row(r.book, "inoutTypes", b.getInteger("inoutTypeId")).getIntValue("type") == 1 ? -a : a;
				t = newTx(r, op, b, time, v);
				post(r, t, account, v, unit);
				break;
			}
			case "begin":
				t = newTx(r, op, b, time, a);
				post(r, t, account, a, unit);
				break;
			default:
				throw new Fail(404, "没有这个接口");
		}
		s.history(r, "新增" + KINDS.get(op), t.getString("inoutTypeName") + " " + a);
		return t;
	}

	/** A new transaction; amount is the signed amount on its main account. */
	JSONObject newTx(Req r, String kind, JSONObject src, long time, double amount) {
		JSONObject t = new JSONObject();
		for (String k : FIELDS) t.put(k, src.get(k));
		JSONObject type = src.getInteger("inoutTypeId") == null ? null : s.table(r.book, "inoutTypes").get(src.getInteger("inoutTypeId"));
		time = time > 0 ? time : BackendServer.now();
		t.putAll(obj("tradeTime", time, "creationTime", time, "amount", r2(amount), "orderName", KINDS.get(kind),
				"inoutTypeName", type == null ? KINDS.get(kind) : type.getString("name"),
				"_basic", type == null ? 0 : type.getIntValue("type"), "_p", new JSONArray(), "_w", new JSONArray()));
		return s.insert(r.book, "tx", t);
	}

	/** Posts v on the account; on a receivable or liability account with a business unit it opens a bill. */
	void post(Req r, JSONObject t, Integer account, double v, Integer unit) {
		if (account == null) return;
		JSONObject a = s.table(r.book, "accounts").get(account);
		if (a == null) throw new Fail(1002, "账户不存在");
		int td = a.getIntValue("typeDetail");
		t.getJSONArray("_p").add(obj("a", account, "v", v, "t", td));
		if (unit != null && unit > 0 && td >= 1 && td <= 7) {
			s.insert(r.book, "bills", obj("name", t.get("inoutTypeName"), "comment", t.get("comment"),
					"creationTime", t.get("tradeTime"), "totalAmount", r2(v), "_tx", t.get("id"), "_acc", account,
					"_td", td, "_unit", unit));
		}
	}

	/** Writes amount off the bill in the bill's sign; the bill's account moves the other way. */
	private void writeOff(Req r, JSONObject t, Integer billId, double amount) {
		JSONObject bill = bill(r, billId);
		double v = bill.getDoubleValue("totalAmount") < 0 ? -amount : amount;
		t.getJSONArray("_w").add(obj("b", billId, "v", v));
		post(r, t, bill.getInteger("_acc"), -v, null);
	}

	private JSONObject bill(Req r, Integer id) {
		JSONObject bill = s.get(r.book, "bills", id);
		if (bill == null || s.get(r.book, "tx", bill.getInteger("_tx")) == null) throw new Fail(1001, "往来条目不存在");
		return bill;
	}

	static Stream<JSONObject> parts(JSONObject t, String key) {
		return t.getJSONArray(key).stream().map(p -> (JSONObject) p);
	}

	double balance(int book, Integer account) {
		return r2(s.live(book, "tx").stream().flatMap(t -> parts(t, "_p"))
				.filter(p -> account.equals(p.getInteger("a"))).mapToDouble(p -> p.getDoubleValue("v")).sum());
	}

	private double open(int book, JSONObject bill) {
		double writtenOff = r2(s.live(book, "tx").stream().flatMap(t -> parts(t, "_w"))
				.filter(w -> bill.getInteger("id").equals(w.getInteger("b"))).mapToDouble(w -> w.getDoubleValue("v")).sum());
		bill.put("writeOffAmount", writtenOff);
		return bill.getDoubleValue("totalAmount") - writtenOff;
	}

	private Object bills(Req r) {
		List<String> types = r.qs("accountType");
		Integer unit = r.qi("businessUnitId");
		List<JSONObject> rows = new ArrayList<>();
		for (JSONObject bill : s.live(r.book, "bills")) {
			if (s.get(r.book, "tx", bill.getInteger("_tx")) == null || unit != null && unit > 0 && unit != bill.getIntValue("_unit")
					|| !types.isEmpty() && !types.contains(bill.getString("_td"))) continue;
			if (Math.abs(open(r.book, bill)) > 0.001 || !"false".equals(r.q("isWriteOff"))) rows.add(bill);
		}
		return page(rows, r);
	}

	private List<JSONObject> transactions(Req r) {
		Integer account = r.qi("accountId");
		List<String> accountTypes = r.qs("accountType");
		return s.live(r.book, "tx").stream().filter(t -> r.within(t.getLongValue("tradeTime"))
				&& r.is("inoutTypeId", t) && r.is("staffId", t) && r.is("businessUnitId", t) && r.is("basicType", t, "_basic")
				&& (account == null || parts(t, "_p").anyMatch(p -> account.equals(p.getInteger("a"))))
				&& (accountTypes.isEmpty() || parts(t, "_p").anyMatch(p -> accountTypes.contains(p.getString("t"))))
				&& r.holds("desc", t, "comment")).collect(Collectors.toList());
	}
}
