/* Replacement of the app's REST backend for tests and the start command (not part of the app):
 * reports (books/{b}/report/*) and the monthly budget (books/{b}/monthlyPlan), computed from the ledger. */
package com.solvifen.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import static com.solvifen.backend.BackendServer.Fail;
import static com.solvifen.backend.BackendServer.Req;
import static com.solvifen.backend.BackendServer.obj;
import static com.solvifen.backend.BackendServer.page;
import static com.solvifen.backend.BackendServer.r2;

final class Reports {
	private final BackendServer s;

	Reports(BackendServer s) {
		this.s = s;
	}

	/** [start, end) of a day (d > 0), a month (m > 0) or a year, in local time. */
	static long[] span(int y, int m, int d) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(y, Math.max(m - 1, 0), Math.max(d, 1));
		long start = c.getTimeInMillis();
		c.add(d > 0 ? Calendar.DATE : m > 0 ? Calendar.MONTH : Calendar.YEAR, 1);
		return new long[]{start, c.getTimeInMillis()};
	}

	private static boolean in(JSONObject t, long[] span) {
		long time = t.getLongValue("tradeTime");
		return time >= span[0] && time < span[1];
	}

	/** Income (side 1) or expense (side 2) transactions of the span that have an inout type. */
	private List<JSONObject> side(int book, long[] span, int side) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject t : s.live(book, "tx")) {
			if (t.get("inoutTypeId") != null && t.getIntValue("_basic") == side && in(t, span)) out.add(t);
		}
		return out;
	}

	private static void add(JSONObject o, String key, double v) {
		o.put(key, r2(o.getDoubleValue(key) + v));
	}

	Object handle(Req r) {
		if (r.seg[2].equals("monthlyPlan")) return plan(r);
		Calendar now = Calendar.getInstance();
		int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH) + 1;
		Integer basic = r.qi("basicType");
		JSONObject out = new JSONObject();
		switch (r.seg[3]) {
			case "profit":
			case "inout":
			case "cashThroughput":
				for (int side = 1; side <= 2; side++) {
					List<Object> rows = new ArrayList<>();
					if (basic == null || basic == side) rows.addAll(categories(r, side, r.seg[3].equals("cashThroughput")));
					out.put(side == 1 ? "income" : "expense", r.seg[3].equals("inout") ? page(rows, r)
							: r.maxId() > 0 ? new JSONArray() : new JSONArray(rows));
				}
				return out;
			case "reportMonthly": {
				int fy = s.books.get(r.book).getIntValue("financialYear");
				for (int side = 1; side <= 2; side++) {
					JSONArray rows = new JSONArray();
					for (int m = 1; m <= 12 && (basic == null || basic == side); m++) {
						double net = side(r.book, span(fy, m, 0), side).stream().mapToDouble(t -> t.getDoubleValue("amount")).sum();
						rows.add(obj("id", m, "month", m, "netValue", r2(net)));
					}
					out.put(side == 1 ? "income" : "expense", rows);
				}
				return out;
			}
			case "debit": {
				TreeMap<Integer, Double> sums = new TreeMap<>();
				for (JSONObject a : s.live(r.book, "accounts")) {
					sums.merge(a.getIntValue("typeDetail"), s.ledger.balance(r.book, a.getInteger("id")), Double::sum);
				}
				JSONArray asset = new JSONArray(), debit = new JSONArray();
				sums.forEach((td, sum) -> {
					boolean isAsset = td <= 3 || td >= 8;
					(isAsset ? asset : debit).add(obj("accountTypeName", Settings.accountType(td), "typeDetail", td,
							"basicType", isAsset ? 1 : 2, "income", isAsset ? r2(sum) : 0.0, "expense", isAsset ? 0.0 : r2(sum), "net", r2(sum)));
				});
				return obj("asset", asset, "debit", debit);
			}
			case "inoutBillOfPeriod":
				return obj("today", summary(r, span(year, month, now.get(Calendar.DATE))),
						"thisMonth", summary(r, span(year, month, 0)), "thisYear", summary(r, span(year, 0, 0)));
		}
		throw new Fail(404, "没有这个接口");
	}

	/** FormBO rows per inout type of the requested month: all amounts, or only those on money accounts. */
	private List<JSONObject> categories(Req r, int side, boolean cashOnly) {
		TreeMap<Integer, JSONObject> rows = new TreeMap<>(Collections.reverseOrder());
		for (JSONObject t : side(r.book, span(r.qi("year"), r.qi("month"), 0), side)) {
			double v = cashOnly ? Bookkeeping.parts(t, "_p").filter(p -> p.getIntValue("t") >= 8).mapToDouble(p -> p.getDoubleValue("v")).sum()
					: t.getDoubleValue("amount");
			if (v == 0) continue;
			JSONObject row = rows.computeIfAbsent(t.getInteger("inoutTypeId"), id -> obj("id", id, "inoutTypeId", id,
					"inoutTypeName", t.get("inoutTypeName"), "increase", 0.0, "decrease", 0.0, "netValue", 0.0));
			add(row, v > 0 ? "increase" : "decrease", v);
			add(row, "netValue", v);
		}
		return new ArrayList<>(rows.values());
	}

	private JSONObject summary(Req r, long[] span) {
		JSONObject o = obj("cashIncome", 0.0, "cashExpense", 0.0, "billIncome", 0.0, "billExpense", 0.0);
		for (JSONObject t : s.live(r.book, "tx")) {
			if (!in(t, span)) continue;
			int basic = t.get("inoutTypeId") == null ? 0 : t.getIntValue("_basic");
			Bookkeeping.parts(t, "_p").forEach(p -> {
				int td = p.getIntValue("t");
				double v = p.getDoubleValue("v");
				if (td >= 8 && basic > 0) add(o, basic == 1 ? "cashIncome" : "cashExpense", v);
				if (td == 1 || td == 6) add(o, td == 1 ? "billIncome" : "billExpense", v);
			});
		}
		return o;
	}

	/** One plan row per expense type for the month, created on first read; actualAmount from the ledger. */
	private Object plan(Req r) {
		JSONObject b = r.body;
		if (r.method.equals("POST")) {
			JSONObject p = s.get(r.book, "plans", b.getInteger("id"));
			if (p == null) p = plan(r, b.getIntValue("year"), b.getIntValue("month"), b.getIntValue("inoutTypeId"));
			p.put("plannedAmount", b.getDoubleValue("plannedAmount"));
			s.history(r, "修改预算", p.getString("inoutTypeName") + " " + p.get("plannedAmount"));
			return p;
		}
		int y = r.qi("year"), m = r.qi("month");
		List<JSONObject> spent = side(r.book, span(y, m, 0), 2);
		List<JSONObject> types = s.live(r.book, "inoutTypes");
		Collections.reverse(types);
		List<JSONObject> rows = new ArrayList<>();
		for (JSONObject type : types) {
			if (type.getIntValue("type") != 2) continue;
			JSONObject p = plan(r, y, m, type.getIntValue("id"));
			double actual = Math.abs(spent.stream().filter(t -> type.getInteger("id").equals(t.getInteger("inoutTypeId")))
					.mapToDouble(t -> t.getDoubleValue("amount")).sum());
			double planned = p.getDoubleValue("plannedAmount");
			p.putAll(obj("inoutTypeName", type.get("name"), "actualAmount", r2(actual), "percent", planned > 0 ? r2(actual / planned * 100) : 0.0));
			rows.add(p);
		}
		rows.sort((p, q) -> q.getIntValue("id") - p.getIntValue("id"));
		return page(rows, r);
	}

	private JSONObject plan(Req r, int y, int m, int type) {
		for (JSONObject p : s.live(r.book, "plans")) {
			if (p.getIntValue("year") == y && p.getIntValue("month") == m && p.getIntValue("inoutTypeId") == type) return p;
		}
		return s.insert(r.book, "plans", obj("uid", r.uid, "bookId", r.book, "year", y, "month", m, "inoutTypeId", type, "plannedAmount", 0.0));
	}
}
