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
import static com.solvifen.backend.BackendServer.round2;

final class Reports {
	private final BackendServer server;

	Reports(BackendServer server) {
		this.server = server;
	}

	/** [start, end) of a day (day > 0), a month (month > 0) or a year, in local time. */
	static long[] span(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, Math.max(month - 1, 0), Math.max(day, 1));
		long start = calendar.getTimeInMillis();
		calendar.add(day > 0 ? Calendar.DATE : month > 0 ? Calendar.MONTH : Calendar.YEAR, 1);
		return new long[]{start, calendar.getTimeInMillis()};
	}

	private static boolean in(JSONObject tx, long[] span) {
		long time = tx.getLongValue("tradeTime");
		return time >= span[0] && time < span[1];
	}

	/** Income (side 1) or expense (side 2) transactions of the span that have an inout type. */
	private List<JSONObject> side(int book, long[] span, int side) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject tx : server.live(book, "tx")) {
			if (tx.get("inoutTypeId") != null && tx.getIntValue("_basic") == side && in(tx, span)) out.add(tx);
		}
		return out;
	}

	private static void add(JSONObject row, String key, double amount) {
		row.put(key, round2(row.getDoubleValue(key) + amount));
	}

	Object handle(Req req) {
		if (req.seg[2].equals("monthlyPlan")) return plan(req);
		Calendar now = Calendar.getInstance();
		int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH) + 1;
		Integer basic = req.intParam("basicType");
		JSONObject out = new JSONObject();
		switch (req.seg[3]) {
			case "profit":
			case "inout":
			case "cashThroughput":
				for (int side = 1; side <= 2; side++) {
					List<Object> rows = new ArrayList<>();
					if (basic == null || basic == side) rows.addAll(categories(req, side, req.seg[3].equals("cashThroughput")));
					out.put(side == 1 ? "income" : "expense", req.seg[3].equals("inout") ? page(rows, req)
							: req.maxId() > 0 ? new JSONArray() : new JSONArray(rows));
				}
				return out;
			case "reportMonthly": {
				int financialYear = server.books.get(req.book).getIntValue("financialYear");
				for (int side = 1; side <= 2; side++) {
					JSONArray rows = new JSONArray();
					for (int m = 1; m <= 12 && (basic == null || basic == side); m++) {
						double net = side(req.book, span(financialYear, m, 0), side).stream().mapToDouble(tx -> tx.getDoubleValue("amount")).sum();
						rows.add(obj("id", m, "month", m, "netValue", round2(net)));
					}
					out.put(side == 1 ? "income" : "expense", rows);
				}
				return out;
			}
			case "debit": {
				TreeMap<Integer, Double> sums = new TreeMap<>();
				for (JSONObject account : server.live(req.book, "accounts")) {
					sums.merge(account.getIntValue("typeDetail"), server.ledger.balance(req.book, account.getInteger("id")), Double::sum);
				}
				JSONArray asset = new JSONArray(), debit = new JSONArray();
				sums.forEach((typeDetail, sum) -> {
					boolean isAsset = typeDetail <= 3 || typeDetail >= 8;
					(isAsset ? asset : debit).add(obj("accountTypeName", Settings.accountType(typeDetail), "typeDetail", typeDetail,
							"basicType", isAsset ? 1 : 2, "income", isAsset ? round2(sum) : 0.0, "expense", isAsset ? 0.0 : round2(sum), "net", round2(sum)));
				});
				return obj("asset", asset, "debit", debit);
			}
			case "inoutBillOfPeriod":
				return obj("today", summary(req, span(year, month, now.get(Calendar.DATE))),
						"thisMonth", summary(req, span(year, month, 0)), "thisYear", summary(req, span(year, 0, 0)));
		}
		throw new Fail(404, "没有这个接口");
	}

	/** FormBO rows per inout type of the requested month: all amounts, or only those on money accounts. */
	private List<JSONObject> categories(Req req, int side, boolean cashOnly) {
		TreeMap<Integer, JSONObject> rows = new TreeMap<>(Collections.reverseOrder());
		for (JSONObject tx : side(req.book, span(req.intParam("year"), req.intParam("month"), 0), side)) {
			double amount = cashOnly ? Bookkeeping.parts(tx, "_p").filter(part -> part.getIntValue("t") >= 8).mapToDouble(part -> part.getDoubleValue("v")).sum()
					: tx.getDoubleValue("amount");
			if (amount == 0) continue;
			JSONObject row = rows.computeIfAbsent(tx.getInteger("inoutTypeId"), id -> obj("id", id, "inoutTypeId", id,
					"inoutTypeName", tx.get("inoutTypeName"), "increase", 0.0, "decrease", 0.0, "netValue", 0.0));
			add(row, amount > 0 ? "increase" : "decrease", amount);
			add(row, "netValue", amount);
		}
		return new ArrayList<>(rows.values());
	}

	private JSONObject summary(Req req, long[] span) {
		JSONObject totals = obj("cashIncome", 0.0, "cashExpense", 0.0, "billIncome", 0.0, "billExpense", 0.0);
		for (JSONObject tx : server.live(req.book, "tx")) {
			if (!in(tx, span)) continue;
			int basic = tx.get("inoutTypeId") == null ? 0 : tx.getIntValue("_basic");
			Bookkeeping.parts(tx, "_p").forEach(part -> {
				int typeDetail = part.getIntValue("t");
				double amount = part.getDoubleValue("v");
				if (typeDetail >= 8 && basic > 0) add(totals, basic == 1 ? "cashIncome" : "cashExpense", amount);
				if (typeDetail == 1 || typeDetail == 6) add(totals, typeDetail == 1 ? "billIncome" : "billExpense", amount);
			});
		}
		return totals;
	}

	/** One plan row per expense type for the month, created on first read; actualAmount from the ledger. */
	private Object plan(Req req) {
		JSONObject body = req.body;
		if (req.method.equals("POST")) {
			JSONObject planRow = server.get(req.book, "plans", body.getInteger("id"));
			if (planRow == null) planRow = plan(req, body.getIntValue("year"), body.getIntValue("month"), body.getIntValue("inoutTypeId"));
			planRow.put("plannedAmount", body.getDoubleValue("plannedAmount"));
			server.history(req, "修改预算", planRow.getString("inoutTypeName") + " " + planRow.get("plannedAmount"));
			return planRow;
		}
		int year = req.intParam("year"), month = req.intParam("month");
		List<JSONObject> spent = side(req.book, span(year, month, 0), 2);
		List<JSONObject> types = server.live(req.book, "inoutTypes");
		Collections.reverse(types);
		List<JSONObject> rows = new ArrayList<>();
		for (JSONObject type : types) {
			if (type.getIntValue("type") != 2) continue;
			JSONObject planRow = plan(req, year, month, type.getIntValue("id"));
			double actual = Math.abs(spent.stream().filter(tx -> type.getInteger("id").equals(tx.getInteger("inoutTypeId")))
					.mapToDouble(tx -> tx.getDoubleValue("amount")).sum());
			double planned = planRow.getDoubleValue("plannedAmount");
			planRow.putAll(obj("inoutTypeName", type.get("name"), "actualAmount", round2(actual), "percent", planned > 0 ? round2(actual / planned * 100) : 0.0));
			rows.add(planRow);
		}
		rows.sort((first, second) -> second.getIntValue("id") - first.getIntValue("id"));
		return page(rows, req);
	}

	private JSONObject plan(Req req, int year, int month, int type) {
		for (JSONObject planRow : server.live(req.book, "plans")) {
			if (planRow.getIntValue("year") == year && planRow.getIntValue("month") == month && planRow.getIntValue("inoutTypeId") == type) return planRow;
		}
		return server.insert(req.book, "plans", obj("uid", req.uid, "bookId", req.book, "year", year, "month", month, "inoutTypeId", type, "plannedAmount", 0.0));
	}
}
