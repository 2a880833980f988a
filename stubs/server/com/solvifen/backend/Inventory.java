/* Replacement of the app's REST backend for tests and the start command (not part of the app):
 * depots, goods, stock documents and their manifests (books/{b}/inventory/*). Stock is kept per
 * item across all depots; netCount = opening stock + inCount - outCount. */
package com.solvifen.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import static com.solvifen.backend.BackendServer.Fail;
import static com.solvifen.backend.BackendServer.Req;
import static com.solvifen.backend.BackendServer.obj;
import static com.solvifen.backend.BackendServer.page;
import static com.solvifen.backend.BackendServer.r2;

final class Inventory {
	private final BackendServer s;

	Inventory(BackendServer s) {
		this.s = s;
	}

	Object handle(Req r) {
		Integer id = r.seg.length > 4 ? Integer.valueOf(r.seg[4]) : null;
		switch (r.seg[3]) {
			case "storage":
				return s.settings.crud(r, "storage", id);
			case "items":
				if (r.method.equals("GET")) return page(s.live(r.book, "items"), r);
				if (id == null) {
					JSONObject item = r.body;
					item.putAll(obj("_open", 0, "inCount", 0, "outCount", 0, "netCount", 0));
					s.insert(r.book, "items", item);
					s.history(r, "新增货品", item.getString("name"));
					return item;
				} else {
					JSONObject item = s.row(r.book, "items", id);
					item.put("_open", r.body.getIntValue("netCount"));
					item.put("cost", r.body.getDoubleValue("cost"));
					move(item, 0, 0);
					s.history(r, "设置期初库存", item.getString("name") + " " + item.get("netCount"));
					return item;
				}
			case "inout":
				return inout(r);
			case "costTransfer":
				return costTransfer(r);
			case "deliveryManifest":
				return page(ofType(r, "docs", d -> d), r);
			case "itemsManifest":
				return page(ofType(r, "lines", l -> s.table(r.book, "docs").get(l.getInteger("_doc"))), r);
		}
		throw new Fail(404, "没有这个接口");
	}

	/** Documents or lines of the activityType whose document passes the filter. */
	private List<JSONObject> ofType(Req r, String table, Function<JSONObject, JSONObject> doc) {
		return s.live(r.book, table).stream().filter(o -> r.is("activityType", o) && matches(r, doc.apply(o))).collect(Collectors.toList());
	}

	/** The StorageFilter of the query: start/until on activityTime, storageId, clientId, orderNum and comment (substrings). */
	private static boolean matches(Req r, JSONObject d) {
		return r.within(time(d)) && r.is("storageId", d) && r.is("clientId", d, "businessUnitId")
				&& r.holds("orderNum", d, "orderNo") && r.holds("comment", d, "comment");
	}

	private static long time(JSONObject d) {
		return d.getLongValue("activityTime") > 0 ? d.getLongValue("activityTime") : d.getLongValue("creationTime");
	}

	private static void move(JSONObject item, int in, int out) {
		item.put("inCount", item.getIntValue("inCount") + in);
		item.put("outCount", item.getIntValue("outCount") + out);
		item.put("netCount", item.getIntValue("_open") + item.getIntValue("inCount") - item.getIntValue("outCount"));
	}

	/** Adds n pieces at unit cost c to the weighted average cost of the item. */
	private static void average(JSONObject item, int n, double c) {
		int stock = Math.max(item.getIntValue("netCount"), 0);
		if (stock + n > 0) item.put("cost", r2((stock * item.getDoubleValue("cost") + n * c) / (stock + n)));
	}

	private static List<JSONObject> lines(JSONObject b, String key) {
		JSONArray a = b.getJSONArray(key);
		return a == null ? new ArrayList<>() : a.toJavaList(JSONObject.class);
	}

	/** Counted stock for a stock count (actualAmount), else itemCount. */
	private static int count(JSONObject line) {
		return line.get("actualAmount") != null ? line.getIntValue("actualAmount") : line.getIntValue("itemCount");
	}

	private Object inout(Req r) {
		JSONObject d = r.body;
		int type = d.getIntValue("activityType");
		// packageType 2 takes the finished goods apart into their components
		boolean split = d.getIntValue("packageType") == 2;
		List<JSONObject> items = lines(d, "items"), parts = lines(d, split ? "toItems" : "formItems"), products = lines(d, split ? "formItems" : "toItems");
		Map<Integer, Integer> need = new HashMap<>();
		for (JSONObject l : type == 1 || type == 4 ? items : type == 11 ? parts : new ArrayList<JSONObject>()) {
			need.merge(l.getIntValue("itemId"), count(l), Integer::sum);
		}
		need.forEach((item, n) -> {
			if (s.row(r.book, "items", item).getIntValue("netCount") < n) throw new Fail(500, "库存不足");
		});
		for (String k : new String[]{"items", "formItems", "toItems"}) d.remove(k);
		d.put("creationTime", BackendServer.now());
		d.put("orderNo", String.format("%tY%<tm%<td%04d", new Date(), s.table(r.book, "docs").size() + 1));
		s.insert(r.book, "docs", d);
		double cost = 0;
		for (JSONObject l : items) {
			JSONObject item = s.row(r.book, "items", l.getInteger("itemId"));
			int n = count(l);
			// borrowed goods cost what the line says (its totalCost is itemCost times the count)
			double c = type == 5 ? l.getDoubleValue("itemCost") : item.getDoubleValue("cost");
			if (type == 1 || type == 4) move(item, 0, n);
			if (type == 2) {
				c = l.getDoubleValue("itemPrice");
				average(item, n, c);
			}
			if (type == 2 || type == 3) move(item, n, 0);
			if (type == 12) {
				int diff = n - item.getIntValue("netCount");
				move(item, Math.max(diff, 0), Math.max(-diff, 0));
			}
			if (type == 13) item.put("referencePrice", l.get("newPrice") != null ? l.get("newPrice") : l.get("itemPrice"));
			cost += line(r, d, l, item, n, c);
		}
		double partsCost = 0;
		int made = products.stream().mapToInt(Inventory::count).sum();
		for (JSONObject l : parts) {
			JSONObject item = s.row(r.book, "items", l.getInteger("itemId"));
			move(item, 0, count(l));
			partsCost += line(r, d, l, item, count(l), item.getDoubleValue("cost"));
		}
		for (JSONObject l : products) {
			JSONObject item = s.row(r.book, "items", l.getInteger("itemId"));
			double c = made > 0 ? partsCost / made : 0;
			average(item, count(l), c);
			move(item, count(l), 0);
			line(r, d, l, item, count(l), c);
		}
		d.put("_cost", r2(cost));
		Integer account = d.getInteger("accountId");
		if (account != null && type >= 1 && type <= 5) {
			double v = type == 2 || type == 3 ? -d.getDoubleValue("totalAmount") : d.getDoubleValue("totalAmount");
			JSONObject t = s.ledger.newTx(r, "inventory", d, d.getLongValue("activityTime"), v);
			t.put("orderName", d.get("orderNo"));
			s.ledger.post(r, t, account, v, d.getInteger("businessUnitId"));
			if (type == 5) s.ledger.post(r, t, d.getInteger("borrowPaymentAccountId"), -cost, d.getInteger("borrowSupplierId"));
		}
		s.history(r, "新增单据", d.getString("orderNo"));
		return d;
	}

	/** Stores one document line for the items manifest; returns its cost (unit cost c times n). */
	private double line(Req r, JSONObject d, JSONObject l, JSONObject item, int n, double c) {
		s.insert(r.book, "lines", obj("_doc", d.get("id"), "activityType", d.get("activityType"), "orderNo", d.get("orderNo"),
				"creationTime", d.get("creationTime"), "comment", d.get("comment"), "itemId", item.get("id"),
				"name", item.get("name"), "itemName", item.get("name"), "model", item.get("model"), "unit", item.get("unit"),
				"itemCount", n, "itemCost", c, "itemPrice", l.get("itemPrice"), "totalCost", r2(c * n),
				"totalAmount", l.get("totalAmount")));
		return c * n;
	}

	/** One row per sale (1) or borrowed-goods sale (5) with the cost of the goods it moved out. */
	private Object costTransfer(Req r) {
		JSONArray out = new JSONArray();
		for (JSONObject d : s.live(r.book, "docs")) {
			int type = d.getIntValue("activityType");
			if (type != 1 && type != 5 || !matches(r, d)) continue;
			JSONObject unit = d.getInteger("businessUnitId") == null ? null : s.table(r.book, "people").get(d.getInteger("businessUnitId"));
			out.add(obj("id", d.get("id"), "creationTime", time(d), "orderNo", d.get("orderNo"), "totalAmount", d.get("_cost"),
					"comment", d.get("comment"), "businessUnitName", unit == null ? null : unit.get("name")));
		}
		return out;
	}
}
