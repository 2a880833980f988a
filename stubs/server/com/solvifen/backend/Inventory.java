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
import static com.solvifen.backend.BackendServer.round2;

final class Inventory {
	private final BackendServer server;

	Inventory(BackendServer server) {
		this.server = server;
	}

	Object handle(Req req) {
		Integer id = req.seg.length > 4 ? Integer.valueOf(req.seg[4]) : null;
		switch (req.seg[3]) {
			case "storage":
				return server.settings.crud(req, "storage", id);
			case "items":
				if (req.method.equals("GET")) return page(server.live(req.book, "items"), req);
				if (id == null) {
					JSONObject item = req.body;
					item.putAll(obj("_open", 0, "inCount", 0, "outCount", 0, "netCount", 0));
					server.insert(req.book, "items", item);
					server.history(req, "新增货品", item.getString("name"));
					return item;
				} else {
					JSONObject item = server.row(req.book, "items", id);
					item.put("_open", req.body.getIntValue("netCount"));
					item.put("cost", req.body.getDoubleValue("cost"));
					move(item, 0, 0);
					server.history(req, "设置期初库存", item.getString("name") + " " + item.get("netCount"));
					return item;
				}
			case "inout":
				return inout(req);
			case "costTransfer":
				return costTransfer(req);
			case "deliveryManifest":
				return page(ofType(req, "docs", doc -> doc), req);
			case "itemsManifest":
				return page(ofType(req, "lines", docLine -> server.table(req.book, "docs").get(docLine.getInteger("_doc"))), req);
		}
		throw new Fail(404, "没有这个接口");
	}

	/** Documents or lines of the activityType whose document passes the filter. */
	private List<JSONObject> ofType(Req req, String table, Function<JSONObject, JSONObject> doc) {
		return server.live(req.book, table).stream().filter(row -> req.is("activityType", row) && matches(req, doc.apply(row))).collect(Collectors.toList());
	}

	/** The StorageFilter of the query: start/until on activityTime, storageId, clientId, orderNum and comment (substrings). */
	private static boolean matches(Req req, JSONObject doc) {
		return req.within(time(doc)) && req.is("storageId", doc) && req.is("clientId", doc, "businessUnitId")
				&& req.holds("orderNum", doc, "orderNo") && req.holds("comment", doc, "comment");
	}

	private static long time(JSONObject doc) {
		return doc.getLongValue("activityTime") > 0 ? doc.getLongValue("activityTime") : doc.getLongValue("creationTime");
	}

	private static void move(JSONObject item, int in, int out) {
		item.put("inCount", item.getIntValue("inCount") + in);
		item.put("outCount", item.getIntValue("outCount") + out);
		item.put("netCount", item.getIntValue("_open") + item.getIntValue("inCount") - item.getIntValue("outCount"));
	}

	/** Adds pieces at unitCost to the weighted average cost of the item. */
	private static void average(JSONObject item, int pieces, double unitCost) {
		int stock = Math.max(item.getIntValue("netCount"), 0);
		if (stock + pieces > 0) item.put("cost", round2((stock * item.getDoubleValue("cost") + pieces * unitCost) / (stock + pieces)));
	}

	private static List<JSONObject> lines(JSONObject doc, String key) {
		JSONArray array = doc.getJSONArray(key);
		return array == null ? new ArrayList<>() : array.toJavaList(JSONObject.class);
	}

	/** Counted stock for a stock count (actualAmount), else itemCount. */
	private static int count(JSONObject line) {
		return line.get("actualAmount") != null ? line.getIntValue("actualAmount") : line.getIntValue("itemCount");
	}

	private Object inout(Req req) {
		JSONObject doc = req.body;
		int type = doc.getIntValue("activityType");
		// packageType 2 takes the finished goods apart into their components
		boolean split = doc.getIntValue("packageType") == 2;
		List<JSONObject> items = lines(doc, "items"), parts = lines(doc, split ? "toItems" : "formItems"), products = lines(doc, split ? "formItems" : "toItems");
		Map<Integer, Integer> need = new HashMap<>();
		for (JSONObject docLine : type == 1 || type == 4 ? items : type == 11 ? parts : new ArrayList<JSONObject>()) {
			need.merge(docLine.getIntValue("itemId"), count(docLine), Integer::sum);
		}
		need.forEach((item, pieces) -> {
			if (server.row(req.book, "items", item).getIntValue("netCount") < pieces) throw new Fail(500, "库存不足");
		});
		for (String key : new String[]{"items", "formItems", "toItems"}) doc.remove(key);
		doc.put("creationTime", BackendServer.now());
		doc.put("orderNo", String.format("%tY%<tm%<td%04d", new Date(), server.table(req.book, "docs").size() + 1));
		server.insert(req.book, "docs", doc);
		double cost = 0;
		for (JSONObject docLine : items) {
			JSONObject item = server.row(req.book, "items", docLine.getInteger("itemId"));
			int pieces = count(docLine);
			// borrowed goods cost what the line says (its totalCost is itemCost times the count)
			double unitCost = type == 5 ? docLine.getDoubleValue("itemCost") : item.getDoubleValue("cost");
			if (type == 1 || type == 4) move(item, 0, pieces);
			if (type == 2) {
				unitCost = docLine.getDoubleValue("itemPrice");
				average(item, pieces, unitCost);
			}
			if (type == 2 || type == 3) move(item, pieces, 0);
			if (type == 12) {
				int diff = pieces - item.getIntValue("netCount");
				move(item, Math.max(diff, 0), Math.max(-diff, 0));
			}
			if (type == 13) item.put("referencePrice", docLine.get("newPrice") != null ? docLine.get("newPrice") : docLine.get("itemPrice"));
			cost += line(req, doc, docLine, item, pieces, unitCost);
		}
		double partsCost = 0;
		int made = products.stream().mapToInt(Inventory::count).sum();
		for (JSONObject docLine : parts) {
			JSONObject item = server.row(req.book, "items", docLine.getInteger("itemId"));
			move(item, 0, count(docLine));
			partsCost += line(req, doc, docLine, item, count(docLine), item.getDoubleValue("cost"));
		}
		for (JSONObject docLine : products) {
			JSONObject item = server.row(req.book, "items", docLine.getInteger("itemId"));
			double unitCost = made > 0 ? partsCost / made : 0;
			average(item, count(docLine), unitCost);
			move(item, count(docLine), 0);
			line(req, doc, docLine, item, count(docLine), unitCost);
		}
		doc.put("_cost", round2(cost));
		Integer account = doc.getInteger("accountId");
		if (account != null && type >= 1 && type <= 5) {
			double amount = type == 2 || type == 3 ? -doc.getDoubleValue("totalAmount") : doc.getDoubleValue("totalAmount");
			JSONObject tx = server.ledger.newTx(req, "inventory", doc, doc.getLongValue("activityTime"), amount);
			tx.put("orderName", doc.get("orderNo"));
			server.ledger.post(req, tx, account, amount, doc.getInteger("businessUnitId"));
			if (type == 5) server.ledger.post(req, tx, doc.getInteger("borrowPaymentAccountId"), -cost, doc.getInteger("borrowSupplierId"));
		}
		server.history(req, "新增单据", doc.getString("orderNo"));
		return doc;
	}

	/** Stores one document line for the items manifest; returns its cost (unitCost times pieces). */
	private double line(Req req, JSONObject doc, JSONObject docLine, JSONObject item, int pieces, double unitCost) {
		server.insert(req.book, "lines", obj("_doc", doc.get("id"), "activityType", doc.get("activityType"), "orderNo", doc.get("orderNo"),
				"creationTime", doc.get("creationTime"), "comment", doc.get("comment"), "itemId", item.get("id"),
				"name", item.get("name"), "itemName", item.get("name"), "model", item.get("model"), "unit", item.get("unit"),
				"itemCount", pieces, "itemCost", unitCost, "itemPrice", docLine.get("itemPrice"), "totalCost", round2(unitCost * pieces),
				"totalAmount", docLine.get("totalAmount")));
		return unitCost * pieces;
	}

	/** One row per sale (1) or borrowed-goods sale (5) with the cost of the goods it moved out. */
	private Object costTransfer(Req req) {
		JSONArray out = new JSONArray();
		for (JSONObject doc : server.live(req.book, "docs")) {
			int type = doc.getIntValue("activityType");
			if (type != 1 && type != 5 || !matches(req, doc)) continue;
			JSONObject unit = doc.getInteger("businessUnitId") == null ? null : server.table(req.book, "people").get(doc.getInteger("businessUnitId"));
			out.add(obj("id", doc.get("id"), "creationTime", time(doc), "orderNo", doc.get("orderNo"), "totalAmount", doc.get("_cost"),
					"comment", doc.get("comment"), "businessUnitName", unit == null ? null : unit.get("name")));
		}
		return out;
	}
}
