/* Replacement of the app's REST backend for tests and the start command (not part of the app):
 * sign-up, SMS codes, sign-in, user info (uc/*) and account books (books, books/{id}). */
package com.solvifen.backend;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Calendar;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static com.solvifen.backend.BackendServer.Fail;
import static com.solvifen.backend.BackendServer.Req;
import static com.solvifen.backend.BackendServer.now;
import static com.solvifen.backend.BackendServer.obj;

final class Users {
	private final BackendServer server;

	Users(BackendServer server) {
		this.server = server;
	}

	Object uc(Req req) {
		JSONObject body = req.body;
		switch (req.seg[1]) {
			case "valid4Register":
				return server.byPhone(phone(req.param("phone"))) == null;
			case "sendSMS4Register":
				if (server.byPhone(phone(body.getString("phone"))) != null) throw new Fail(8200, "该手机号已注册");
				return sms(body.getString("phone"), "register");
			case "sendSMS4ChangePWD":
				if (server.byPhone(phone(body.getString("phone"))) == null) throw new Fail(1002, "该手机号未注册");
				return sms(body.getString("phone"), "reset");
			case "register":
				return register(body);
			case "resetPassword": {
				if (empty(body.getString("newPassword"))) throw new Fail(1001, "内容输入有误");
				JSONObject user = server.byPhone(verify(body, "reset", null));
				if (user == null) throw new Fail(1002, "该手机号未注册");
				server.passwords.put(user.getIntValue("id"), body.getString("newPassword"));
				return null;
			}
			case "login": {
				JSONObject user = server.byPhone(body.getString("phone"));
				if (user == null) throw new Fail(8001, "该手机号未注册");
				if (!server.passwords.get(user.getIntValue("id")).equals(body.getString("password"))) throw new Fail(8003, "密码错误");
				String token = server.hex(16);
				server.tokens.put(token, user.getIntValue("id"));
				return token;
			}
			case "users":
				return req.method.equals("PUT") ? updateUser(req) : server.user(req.uid);
		}
		throw new Fail(404, "没有这个接口");
	}

	private static boolean empty(String value) {
		return value == null || value.isEmpty();
	}

	private static String phone(String phone) {
		if (phone == null || !phone.matches("\\+?\\d{5,20}")) throw new Fail(1001, "手机号码有误");
		return phone;
	}

	private String sms(String phone, String purpose) {
		String code = String.format("%06d", server.random.nextInt(1000000)), token = server.hex(16);
		server.smsTokens.put(token, new String[]{phone, code, purpose});
		server.smsCodes.put(phone, code);
		System.out.println("SMS to " + phone + ": " + code);
		return token;
	}

	/** Checks and consumes the SMS token and code of the body; returns the phone they were sent to. */
	private String verify(JSONObject body, String purpose, String phone) {
		String[] sms = server.smsTokens.get(body.getString("token"));
		if (sms == null || !sms[2].equals(purpose) || phone != null && !phone.equals(sms[0])) {
			throw new Fail(8203, "验证码已失效，请重新获取");
		}
		if (!sms[1].equals(body.getString("verifyCode"))) throw new Fail(8202, "验证码错误");
		server.smsTokens.remove(body.getString("token"));
		return sms[0];
	}

	private Object register(JSONObject body) {
		String phone = phone(body.getString("phone")), password = body.getString("password");
		if (empty(password)) throw new Fail(1001, "内容输入有误");
		if (server.byPhone(phone) != null) throw new Fail(8200, "该手机号已注册");
		verify(body, "register", phone);
		int uid = server.nextId();
		String code;
		do {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < 8; i++) sb.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(server.random.nextInt(32)));
			code = sb.toString();
		} while (server.vip.promoOwner(code) != null);
		server.users.put(uid, obj("id", uid, "phone", phone, "discountCode", code, "qrCode", qr(code)));
		server.passwords.put(uid, password);
		server.users.get(uid).put("defaultBookId", createBook(uid, obj("name", "默认账本")).get("id"));
		return null;
	}

	/** A Base64 PNG of the QR code that holds the text. */
	private static String qr(String text) {
		try {
			BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
			BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < matrix.getWidth(); x++) {
				for (int y = 0; y < matrix.getHeight(); y++) image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(image, "png", out);
			return Base64.getEncoder().encodeToString(out.toByteArray());
		} catch (WriterException | IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private Object updateUser(Req req) {
		JSONObject user = server.users.get(req.uid), body = req.body;
		int book = body.getIntValue("defaultBookId");
		if (book > 0 && !server.access(req.uid, book)) throw new Fail(1002, "账本不存在或无权访问");
		if (book > 0) user.put("defaultBookId", book);
		for (String key : new String[]{"name", "avatarUrl"}) {
			if (body.getString(key) != null) user.put(key, body.getString(key));
		}
		return server.user(req.uid);
	}

	Object books(Req req) {
		if (req.seg.length == 1) {
			JSONObject book = createBook(req.uid, req.body);
			req.book = book.getIntValue("id");
			server.history(req, "新增账本", book.getString("name"));
			return book;
		}
		if (req.seg[1].equals("permitted")) {
			return BackendServer.page(server.books.descendingMap().values().stream()
					.filter(book -> server.access(req.uid, book.getIntValue("id"))).collect(Collectors.toList()), req);
		}
		req.book = Integer.parseInt(req.seg[1]);
		JSONObject book = server.books.get(req.book);
		if (!server.access(req.uid, req.book)) throw new Fail(1002, "账本不存在或无权访问");
		if (req.method.equals("GET")) return book;
		if (book.getIntValue("uid") != req.uid) throw new Fail(1002, "只有账本的创建者可以修改或删除账本");
		if (req.method.equals("PUT")) {
			for (String key : new String[]{"name", "comment"}) {
				if (req.body.getString(key) != null) book.put(key, req.body.getString(key));
			}
			server.history(req, "修改账本", book.getString("name"));
			return book;
		}
		if (server.users.get(req.uid).getIntValue("defaultBookId") == req.book) throw new Fail(1002, "不能删除默认账本");
		server.books.remove(req.book);
		server.members(req.book).clear();
		return null;
	}

	/** A new book owned by uid (the owner is its first member); currency and year default. */
	private JSONObject createBook(int uid, JSONObject body) {
		int year = body.getIntValue("financialYear");
		JSONObject book = obj("id", server.nextId(), "uid", uid, "name", body.getString("name"),
				"nativeCurrency", body.getString("nativeCurrency") != null ? body.getString("nativeCurrency") : "CNY",
				"financialYear", year > 0 ? year : Calendar.getInstance().get(Calendar.YEAR),
				"comment", body.getString("comment"), "creationTime", now());
		server.books.put(book.getIntValue("id"), book);
		server.members(book.getIntValue("id")).put(uid, obj("id", uid, "uid", uid, "name", server.uidName(uid),
				"phone", server.users.get(uid).getString("phone"), "job", "创建者"));
		return book;
	}
}
