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
	private final BackendServer s;

	Users(BackendServer s) {
		this.s = s;
	}

	Object uc(Req r) {
		JSONObject b = r.body;
		switch (r.seg[1]) {
			case "valid4Register":
				return s.byPhone(phone(r.q("phone"))) == null;
			case "sendSMS4Register":
				if (s.byPhone(phone(b.getString("phone"))) != null) throw new Fail(8200, "该手机号已注册");
				return sms(b.getString("phone"), "register");
			case "sendSMS4ChangePWD":
				if (s.byPhone(phone(b.getString("phone"))) == null) throw new Fail(1002, "该手机号未注册");
				return sms(b.getString("phone"), "reset");
			case "register":
				return register(b);
			case "resetPassword": {
				if (empty(b.getString("newPassword"))) throw new Fail(1001, "内容输入有误");
				JSONObject u = s.byPhone(verify(b, "reset", null));
				if (u == null) throw new Fail(1002, "该手机号未注册");
				s.passwords.put(u.getIntValue("id"), b.getString("newPassword"));
				return null;
			}
			case "login": {
				JSONObject u = s.byPhone(b.getString("phone"));
				if (u == null) throw new Fail(8001, "该手机号未注册");
				if (!s.passwords.get(u.getIntValue("id")).equals(b.getString("password"))) throw new Fail(8003, "密码错误");
				String token = s.hex(16);
				s.tokens.put(token, u.getIntValue("id"));
				return token;
			}
			case "users":
				return r.method.equals("PUT") ? updateUser(r) : s.user(r.uid);
		}
		throw new Fail(404, "没有这个接口");
	}

	private static boolean empty(String v) {
		return v == null || v.isEmpty();
	}

	private static String phone(String phone) {
		if (phone == null || !phone.matches("\\+?\\d{5,20}")) throw new Fail(1001, "手机号码有误");
		return phone;
	}

	private String sms(String phone, String purpose) {
		String code = String.format("%06d", s.random.nextInt(1000000)), token = s.hex(16);
		s.smsTokens.put(token, new String[]{phone, code, purpose});
		s.smsCodes.put(phone, code);
		System.out.println("SMS to " + phone + ": " + code);
		return token;
	}

	/** Checks and consumes the SMS token and code of the body; returns the phone they were sent to. */
	private String verify(JSONObject b, String purpose, String phone) {
		String[] sms = s.smsTokens.get(b.getString("token"));
		if (sms == null || !sms[2].equals(purpose) || phone != null && !phone.equals(sms[0])) {
			throw new Fail(8203, "验证码已失效，请重新获取");
		}
		if (!sms[1].equals(b.getString("verifyCode"))) throw new Fail(8202, "验证码错误");
		s.smsTokens.remove(b.getString("token"));
		return sms[0];
	}

	private Object register(JSONObject b) {
		String phone = phone(b.getString("phone")), password = b.getString("password");
		if (empty(password)) throw new Fail(1001, "内容输入有误");
		if (s.byPhone(phone) != null) throw new Fail(8200, "该手机号已注册");
		verify(b, "register", phone);
		int uid = s.nextId();
		String code;
		do {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < 8; i++) sb.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(s.random.nextInt(32)));
			code = sb.toString();
		} while (s.vip.promoOwner(code) != null);
		s.users.put(uid, obj("id", uid, "phone", phone, "discountCode", code, "qrCode", qr(code)));
		s.passwords.put(uid, password);
		s.users.get(uid).put("defaultBookId", createBook(uid, obj("name", "默认账本")).get("id"));
		return null;
	}

	/** A Base64 PNG of the QR code that holds the text. */
	private static String qr(String text) {
		try {
			BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
			BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < m.getWidth(); x++) {
				for (int y = 0; y < m.getHeight(); y++) image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(image, "png", out);
			return Base64.getEncoder().encodeToString(out.toByteArray());
		} catch (WriterException | IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private Object updateUser(Req r) {
		JSONObject u = s.users.get(r.uid), b = r.body;
		int book = b.getIntValue("defaultBookId");
		if (book > 0 && !s.access(r.uid, book)) throw new Fail(1002, "账本不存在或无权访问");
		if (book > 0) u.put("defaultBookId", book);
		for (String k : new String[]{"name", "avatarUrl"}) {
			if (b.getString(k) != null) u.put(k, b.getString(k));
		}
		return s.user(r.uid);
	}

	Object books(Req r) {
		if (r.seg.length == 1) {
			JSONObject book = createBook(r.uid, r.body);
			r.book = book.getIntValue("id");
			s.history(r, "新增账本", book.getString("name"));
			return book;
		}
		if (r.seg[1].equals("permitted")) {
			return BackendServer.page(s.books.descendingMap().values().stream()
					.filter(k -> s.access(r.uid, k.getIntValue("id"))).collect(Collectors.toList()), r);
		}
		r.book = Integer.parseInt(r.seg[1]);
		JSONObject book = s.books.get(r.book);
		if (!s.access(r.uid, r.book)) throw new Fail(1002, "账本不存在或无权访问");
		if (r.method.equals("GET")) return book;
		if (book.getIntValue("uid") != r.uid) throw new Fail(1002, "只有账本的创建者可以修改或删除账本");
		if (r.method.equals("PUT")) {
			for (String k : new String[]{"name", "comment"}) {
				if (r.body.getString(k) != null) book.put(k, r.body.getString(k));
			}
			s.history(r, "修改账本", book.getString("name"));
			return book;
		}
		if (s.users.get(r.uid).getIntValue("defaultBookId") == r.book) throw new Fail(1002, "不能删除默认账本");
		s.books.remove(r.book);
		s.members(r.book).clear();
		return null;
	}

	/** A new book owned by uid (the owner is its first member); currency and year default. */
	private JSONObject createBook(int uid, JSONObject b) {
		int year = b.getIntValue("financialYear");
		JSONObject book = obj("id", s.nextId(), "uid", uid, "name", b.getString("name"),
				"nativeCurrency", b.getString("nativeCurrency") != null ? b.getString("nativeCurrency") : "CNY",
				"financialYear", year > 0 ? year : Calendar.getInstance().get(Calendar.YEAR),
				"comment", b.getString("comment"), "creationTime", now());
		s.books.put(book.getIntValue("id"), book);
		s.members(book.getIntValue("id")).put(uid, obj("id", uid, "uid", uid, "name", s.uidName(uid),
				"phone", s.users.get(uid).getString("phone"), "job", "创建者"));
		return book;
	}
}
