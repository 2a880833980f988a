/* Replacement of the app's REST backend for tests and the start command (not part of the app):
 * an in-memory HTTP server that answers every endpoint AccountApi calls (see api-contract.md),
 * plus the object storage the uploader writes to and the advert pages. */
package com.solvifen.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class BackendServer {
	static final int PAGE = 20;
	/** Keys starting with "_" are the server's own and never leave it. */
	private static final PropertyFilter HIDE = (object, name, value) -> !name.startsWith("_");
	private static final List<String> PUBLIC = Arrays.asList("login", "register", "valid4Register",
			"sendSMS4Register", "sendSMS4ChangePWD", "resetPassword");

	final SecureRandom random = new SecureRandom();
	final Map<Integer, JSONObject> users = new HashMap<>();
	final Map<Integer, String> passwords = new HashMap<>();
	final Map<String, Integer> tokens = new HashMap<>();
	/** SMS token to {phone, code, purpose}. */
	final Map<String, String[]> smsTokens = new HashMap<>();
	final Map<String, String> smsCodes = new HashMap<>();
	final TreeMap<Integer, JSONObject> books = new TreeMap<>();
	/** Book id to its permission entries by member uid (entry id == uid). */
	private final Map<Integer, TreeMap<Integer, JSONObject>> members = new HashMap<>();
	/** "bookId/table" to rows by id; book 0 holds the coupons. */
	private final Map<String, TreeMap<Integer, JSONObject>> tables = new HashMap<>();
	private final Map<String, Long> ossTokens = new HashMap<>();
	private final Map<String, byte[]> objects = new HashMap<>();
	private final Map<String, String> objectTypes = new HashMap<>();
	final JSONObject vipData = JSON.parseObject(new String(resource("vip-levels.json"), StandardCharsets.UTF_8));
	private final JSONArray adverts = JSON.parseArray(new String(resource("adverts.json"), StandardCharsets.UTF_8));
	final Users usersApi = new Users(this);
	final Settings settings = new Settings(this);
	final Bookkeeping ledger = new Bookkeeping(this);
	final Inventory inventory = new Inventory(this);
	final Reports reports = new Reports(this);
	final Vip vip = new Vip(this);
	private int seq;
	private HttpServer http;

	public static void main(String[] args) {
		BackendServer server = new BackendServer();
		server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println(server.baseUrl());
	}

	/** Binds 127.0.0.1 (port 0 picks a free one) and returns the port. */
	public int start(int port) {
		try {
			http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		http.createContext("/", this::handle);
		http.start();
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	/** The last SMS code made for the phone, or null. */
	public synchronized String smsCode(String phone) {
		return smsCodes.get(phone);
	}

	static class Req {
		String method;
		String[] seg;
		Map<String, List<String>> params = new HashMap<>();
		JSONObject body;
		int uid, book;

		List<String> paramList(String key) {
			return params.getOrDefault(key, Collections.emptyList());
		}

		String param(String key) {
			return params.containsKey(key) ? params.get(key).get(0) : null;
		}

		Integer intParam(String key) {
			return params.containsKey(key) ? Integer.valueOf(param(key)) : null;
		}

		Long longParam(String key) {
			return params.containsKey(key) ? Long.valueOf(param(key)) : null;
		}

		int maxId() {
			return params.containsKey("maxId") ? intParam("maxId") : 0;
		}

		/** The time lies in the query's [start, until). */
		boolean within(long time) {
			return (longParam("start") == null || time >= longParam("start")) && (longParam("until") == null || time < longParam("until"));
		}

		/** The query's number under key is absent or equals the row's field. */
		boolean is(String key, JSONObject row, String field) {
			return intParam(key) == null || intParam(key).equals(row.getInteger(field));
		}

		boolean is(String key, JSONObject row) {
			return is(key, row, key);
		}

		/** The query's text under key is absent or part of the row's field. */
		boolean holds(String key, JSONObject row, String field) {
			return param(key) == null || row.getString(field) != null && row.getString(field).contains(param(key));
		}
	}

	/** A refusal: codes of 1000 and more go out in the envelope, lower ones as the HTTP status. */
	static class Fail extends RuntimeException {
		final int code;

		Fail(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		byte[] in = readAll(ex.getRequestBody());
		String path = ex.getRequestURI().getPath();
		synchronized (this) {
			if (path.startsWith("/oss/")) {
				oss(ex, path.substring(5), in);
			} else if (path.startsWith("/pages/")) {
				byte[] page = resource(path.substring(1));
				send(ex, page == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "text/html; charset=utf-8", page);
			} else {
				api(ex, path, in);
			}
		}
	}

	private void api(HttpExchange ex, String path, byte[] in) throws IOException {
		JSONObject envelope = new JSONObject();
		int status = 200;
		try {
			Req req = new Req();
			req.method = ex.getRequestMethod();
			req.seg = path.substring(1).split("/");
			req.params = query(ex.getRequestURI().getRawQuery());
			String text = new String(in, StandardCharsets.UTF_8).trim();
			req.body = text.startsWith("{") ? JSON.parseObject(text) : new JSONObject();
			if (!(req.seg[0].equals("uc") && PUBLIC.contains(req.seg[1]))) {
				Integer uid = tokens.get(ex.getRequestHeaders().getFirst("Authorization"));
				if (uid == null) throw new Fail(8101, "登录已失效，请重新登录");
				req.uid = uid;
			}
			envelope.put("payload", route(req));
			envelope.put("code", 0);
			envelope.put("msg", "成功");
		} catch (Fail fail) {
			envelope.put("code", fail.code);
			envelope.put("msg", fail.getMessage());
			if (fail.code < 1000) status = fail.code;
		} catch (RuntimeException e) {
			e.printStackTrace();
			envelope.put("code", 1001);
			envelope.put("msg", "内容输入有误");
		}
		send(ex, status, "application/json; charset=utf-8", JSON.toJSONString(envelope, HIDE,
				SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
	}

	private Object route(Req req) {
		switch (req.seg[0]) {
			case "uc":
				return usersApi.uc(req);
			case "vip":
				return vip.vip(req);
			case "discount":
				return vip.discount(req);
			case "config":
				return config(req);
			case "books":
				if (req.seg.length < 3) return usersApi.books(req);
				req.book = Integer.parseInt(req.seg[1]);
				if (!access(req.uid, req.book)) throw new Fail(1002, "账本不存在或无权访问");
				switch (req.seg[2]) {
					case "settings":
						return settings.handle(req);
					case "bookkeeping":
						return ledger.handle(req);
					case "inventory":
						return inventory.handle(req);
					case "report":
					case "monthlyPlan":
						return reports.handle(req);
				}
		}
		throw new Fail(404, "没有这个接口");
	}

	private Object config(Req req) {
		if (req.seg[1].equals("ad")) {
			JSONArray out = new JSONArray();
			for (Object entry : adverts) {
				JSONObject advert = (JSONObject) ((JSONObject) entry).clone();
				for (String key : new String[]{"imageUrl", "linkUrl"}) {
					if (advert.getString(key).startsWith("/")) advert.put(key, baseUrl() + advert.getString(key));
				}
				out.add(advert);
			}
			return out;
		}
		if (!req.seg[1].equals("oss")) throw new Fail(404, "没有这个接口");
		String token = hex(16);
		long expiration = now() + 3600_000L;
		ossTokens.put(token, expiration);
		return obj("endpoint", baseUrl() + "/oss", "bucket", "uploads", "securityToken", token, "expiration", expiration);
	}

	/** PUT stores the bytes under bucket/key when the security token is valid; GET serves them. */
	private void oss(HttpExchange ex, String key, byte[] in) throws IOException {
		if (ex.getRequestMethod().equals("PUT")) {
			Long expiration = ossTokens.get(ex.getRequestHeaders().getFirst("x-oss-security-token"));
			if (expiration == null || expiration < now()) {
				send(ex, 403, null, null);
				return;
			}
			objects.put(key, in);
			objectTypes.put(key, ex.getRequestHeaders().getFirst("Content-Type"));
			send(ex, 200, null, null);
		} else {
			send(ex, objects.containsKey(key) ? 200 : 404, objectTypes.get(key), objects.get(key));
		}
	}

	// ---- store -------------------------------------------------------------------------------

	int nextId() {
		return ++seq;
	}

	TreeMap<Integer, JSONObject> table(int book, String name) {
		return tables.computeIfAbsent(book + "/" + name, key -> new TreeMap<>());
	}

	JSONObject insert(int book, String name, JSONObject row) {
		int id = nextId();
		row.put("id", id);
		table(book, name).put(id, row);
		return row;
	}

	/** The row if it exists and is not in the recycle bin, else null. */
	JSONObject get(int book, String name, Integer id) {
		JSONObject row = id == null ? null : table(book, name).get(id);
		return row == null || row.getBooleanValue("_del") ? null : row;
	}

	JSONObject row(int book, String name, Integer id) {
		JSONObject row = get(book, name, id);
		if (row == null) throw new Fail(1002, "记录不存在");
		return row;
	}

	/** Rows not in the recycle bin, newest (highest id) first. */
	List<JSONObject> live(int book, String name) {
		return table(book, name).descendingMap().values().stream()
				.filter(row -> !row.getBooleanValue("_del")).collect(Collectors.toList());
	}

	/** One page of rows given newest first: the 20 after the client's last id (maxId). */
	static JSONArray page(Collection<?> rows, Req req) {
		int max = req.maxId();
		JSONArray out = new JSONArray();
		rows.stream().filter(row -> max <= 0 || ((JSONObject) row).getIntValue("id") < max).limit(PAGE).forEach(out::add);
		return out;
	}

	TreeMap<Integer, JSONObject> members(int book) {
		return members.computeIfAbsent(book, key -> new TreeMap<>());
	}

	boolean access(int uid, int book) {
		return books.containsKey(book) && members(book).containsKey(uid);
	}

	JSONObject byPhone(String phone) {
		return users.values().stream().filter(user -> user.getString("phone").equals(phone)).findFirst().orElse(null);
	}

	String uidName(int uid) {
		JSONObject user = users.get(uid);
		return user.getString("name") != null ? user.getString("name") : user.getString("phone");
	}

	int vipLevel(JSONObject user) {
		return user.getLongValue("_vipEnd") > now() ? user.getIntValue("_vip") : 0;
	}

	JSONObject user(int uid) {
		JSONObject user = users.get(uid);
		user.put("vipLevel", vipLevel(user));
		return user;
	}

	void history(Req req, String action, Object details) {
		insert(req.book, "history", obj("actionName", action, "details", String.valueOf(details),
				"uidName", uidName(req.uid), "creationTime", now(), "_uid", req.uid));
	}

	/** Moves a row to the recycle bin of the request's book. */
	void remove(Req req, String table, JSONObject row, String typeName, String itemName) {
		row.put("_del", true);
		insert(req.book, "recycle", obj("typeName", typeName, "itemId", row.get("id"),
				"itemName", itemName, "uidName", uidName(req.uid), "creationTime", now(), "_uid", req.uid, "_tab", table));
		history(req, "删除" + typeName, itemName);
	}

	// ---- helpers -------------------------------------------------------------------------------

	static JSONObject obj(Object... kv) {
		JSONObject result = new JSONObject();
		for (int i = 0; i < kv.length; i += 2) result.put((String) kv[i], kv[i + 1]);
		return result;
	}

	static long now() {
		return System.currentTimeMillis();
	}

	static double round2(double value) {
		return Math.round(value * 100) / 100.0;
	}

	String hex(int bytes) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", random.nextInt(256)));
		return sb.toString();
	}

	/** Literal "null" and empty values count as absent. */
	static Map<String, List<String>> query(String raw) {
		Map<String, List<String>> params = new HashMap<>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq <= 0) continue;
			String key = pair.substring(0, eq), value = pair.substring(eq + 1);
			try {
				value = URLDecoder.decode(value.replace("+", "%2B"), "UTF-8");
			} catch (IllegalArgumentException | IOException e) {
				// not percent-encoded: taken as it is
			}
			if (!value.isEmpty() && !value.equals("null")) params.computeIfAbsent(key, name -> new ArrayList<>()).add(value);
		}
		return params;
	}

	/** A file of the data folder (stubs/server-data/backend on the test class path), or null. */
	static byte[] resource(String name) {
		try (InputStream in = BackendServer.class.getResourceAsStream("/backend/" + name)) {
			return in == null ? null : readAll(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
		return out.toByteArray();
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		if (type != null) ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body == null || body.length == 0 ? -1 : body.length);
		if (body != null) ex.getResponseBody().write(body);
		ex.close();
	}
}
