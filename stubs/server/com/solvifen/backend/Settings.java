/* Replacement of the app's REST backend for tests and the start command (not part of the app):
 * the settings records of a book (books/{b}/settings/*), members, operation history and recycle bin. */
package com.solvifen.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import static com.solvifen.backend.BackendServer.Fail;
import static com.solvifen.backend.BackendServer.Req;
import static com.solvifen.backend.BackendServer.obj;
import static com.solvifen.backend.BackendServer.page;

final class Settings {
	/** Labels of account typeDetail 1..10: 1-3 receivables, 4-7 liabilities, 8-10 money accounts. */
	private static final String[] ACCOUNT_TYPES = {"应收账款", "预付账款", "其他应收款", "短期借款", "信用卡",
			"应付账款", "其他应付款", "现金", "银行存款", "网络钱包"};
	/** Server-kept keys a PUT body cannot overwrite. */
	private static final List<String> KEEP = Arrays.asList("id", "balance", "creationTime", "typeDetailName");
	private final BackendServer s;

	Settings(BackendServer s) {
		this.s = s;
	}

	static String accountType(int typeDetail) {
		return typeDetail >= 1 && typeDetail <= 10 ? ACCOUNT_TYPES[typeDetail - 1] : "其他";
	}

	Object handle(Req req) {
		Integer id = req.seg.length > 4 ? Integer.valueOf(req.seg[4]) : null;
		switch (req.seg[3]) {
			case "people":
			case "departments":
			case "projects":
			case "accounts":
			case "inoutTypes":
			case "currencyRate":
				return crud(req, req.seg[3], id);
			case "permissions":
				return permissions(req, id);
			case "activityHistory":
				return page(logs(req, "history"), req);
			case "recycleBin":
				return recycleBin(req, id);
		}
		throw new Fail(404, "没有这个接口");
	}

	private static String typeName(String table, JSONObject row) {
		int category = row.getIntValue("category");
		switch (table) {
			case "people":
				return category >= 1 && category <= 3 ? new String[]{"客户", "员工", "供应商"}[category - 1] : "人员";
			case "departments":
				return "部门";
			case "projects":
				return "项目";
			case "accounts":
				return "账户";
			case "inoutTypes":
				return "收支类型";
			case "currencyRate":
				return "汇率";
			default:
				return "仓库";
		}
	}

	private static String label(JSONObject row) {
		return row.getString("name") != null ? row.getString("name") : row.getString("thisCurrency") + "/" + row.getString("oppositeCurrency");
	}

	/** List, create, update and soft-delete of one kind of record (also used for depots). */
	Object crud(Req req, String table, Integer id) {
		JSONObject body = req.body;
		switch (req.method) {
			case "GET": {
				JSONArray rows = page(s.live(req.book, table).stream().filter(row -> req.is("category", row) && req.is("type", row))
						.collect(Collectors.toList()), req);
				rows.forEach(row -> decorate(req.book, table, (JSONObject) row));
				return rows;
			}
			case "POST":
				if (table.equals("accounts")) body.put("creationTime", BackendServer.now());
				s.insert(req.book, table, body);
				s.history(req, "新增" + typeName(table, body), label(body));
				return decorate(req.book, table, body);
			case "PUT": {
				JSONObject row = s.row(req.book, table, id);
				for (Map.Entry<String, Object> entry : body.entrySet()) {
					String key = entry.getKey();
					boolean kept = KEEP.contains(key) || (key.equals("category") || key.equals("typeDetail")) && body.getIntValue(key) <= 0;
					if (entry.getValue() != null && !kept) row.put(key, entry.getValue());
				}
				s.history(req, "修改" + typeName(table, row), label(row));
				return decorate(req.book, table, row);
			}
			default: {
				JSONObject row = s.row(req.book, table, id);
				s.remove(req, table, row, typeName(table, row), label(row));
				return null;
			}
		}
	}

	private JSONObject decorate(int book, String table, JSONObject row) {
		if (table.equals("accounts")) {
			row.put("balance", s.ledger.balance(book, row.getInteger("id")));
			row.put("typeDetailName", accountType(row.getIntValue("typeDetail")));
		}
		return row;
	}

	/** Entries are keyed and identified by the member's uid; POST adds by phone or edits by id; removing a member needs a VIP owner. */
	private Object permissions(Req r, Integer uid) {
		TreeMap<Integer, JSONObject> members = s.members(r.book);
		if (r.method.equals("GET")) return page(members.descendingMap().values(), r);
		int owner = s.books.get(r.book).getIntValue("uid");
		if (r.method.equals("DELETE")) {
			if (uid == owner) throw new Fail(1001, "不能删除账本创建者的权限");
			if (s.vipLevel(s.users.get(owner)) == 0) throw new Fail(9999, "非VIP会员没有操作用户的权限");
			JSONObject e = members.remove(uid);
			s.history(r, "删除用户权限", e == null ? uid : e.getString("name"));
			return null;
		}
		JSONObject b = r.body, e = members.get(b.getIntValue("id"));
		if (e == null) {
			JSONObject u = s.byPhone(b.getString("phone"));
			if (u == null) throw new Fail(500, "手机号码对应的用户不存在");
			e = members.get(u.getIntValue("id"));
			if (e == null) {
				if (members.size() >= s.vip.allowedUsers(s.users.get(owner))) throw new Fail(9999, "非VIP会员没有操作用户的权限");
				e = obj("id", u.get("id"), "uid", u.get("id"), "phone", u.get("phone"));
				members.put(u.getIntValue("id"), e);
			}
		}
		for (String k : new String[]{"name", "job"}) {
			if (b.getString(k) != null) e.put(k, b.getString(k));
		}
		s.history(r, "设置用户权限", e.getString("name"));
		return e;
	}

	/** History or recycle-bin entries filtered by start/until (creationTime) and uid (operator). */
	private List<JSONObject> logs(Req req, String table) {
		return s.live(req.book, table).stream().filter(row -> req.within(row.getLongValue("creationTime")) && req.is("uid", row, "_uid"))
				.collect(Collectors.toList());
	}

	/** PUT restores the item of the entry, DELETE purges it; both drop the entry. */
	private Object recycleBin(Req req, Integer id) {
		if (req.method.equals("GET")) return page(logs(req, "recycle"), req);
		JSONObject entry = s.row(req.book, "recycle", id);
		s.table(req.book, "recycle").remove(id);
		TreeMap<Integer, JSONObject> items = s.table(req.book, entry.getString("_tab"));
		if (req.method.equals("PUT")) {
			JSONObject item = items.get(entry.getInteger("itemId"));
			if (item != null) item.remove("_del");
			s.history(req, "还原" + entry.getString("typeName"), entry.getString("itemName"));
		} else {
			items.remove(entry.getInteger("itemId"));
			s.history(req, "彻底删除" + entry.getString("typeName"), entry.getString("itemName"));
		}
		return null;
	}
}
