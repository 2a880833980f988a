/* Replacement of the app's REST backend for tests and the start command (not part of the app):
 * VIP levels, prices and orders (vip/*) and coupons from promo codes (discount*). Money is in
 * hundredths; levels, durations and the promo coupon come from the data file vip-levels.json. */
package com.solvifen.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;
import java.util.stream.Collectors;

import static com.solvifen.backend.BackendServer.Fail;
import static com.solvifen.backend.BackendServer.Req;
import static com.solvifen.backend.BackendServer.now;
import static com.solvifen.backend.BackendServer.obj;
import static com.solvifen.backend.BackendServer.page;

final class Vip {
	private final BackendServer s;

	Vip(BackendServer s) {
		this.s = s;
	}

	private JSONObject level(int vipLevel) {
		for (Object o : s.vipData.getJSONArray("levels")) {
			if (((JSONObject) o).getIntValue("vipLevel") == vipLevel) return (JSONObject) o;
		}
		return null;
	}

	/** How many members (owner included) the user's books may have at the user's current level. */
	int allowedUsers(JSONObject user) {
		int vipLevel = s.vipLevel(user);
		return vipLevel > 0 ? level(vipLevel).getIntValue("availableUserCount") : s.vipData.getIntValue("freeUserCount");
	}

	JSONObject promoOwner(String code) {
		return s.users.values().stream().filter(u -> code.equals(u.getString("discountCode"))).findFirst().orElse(null);
	}

	Object vip(Req r) {
		JSONObject user = s.users.get(r.uid);
		switch (r.seg[1]) {
			case "vipInfos":
				return s.vipLevel(user) > 0 ? obj("vipLevel", user.get("_vip"), "endTime", user.get("_vipEnd")) : null;
			case "vipPrivilege":
				return s.vipData.getJSONArray("levels");
			case "calPrice":
				return price(r);
			case "prepay": {
				JSONObject price = price(r);
				long fee = price.getLongValue("finalFee");
				String orderNo = "VIP" + s.nextId();
				if (fee == 0) {
					activate(user, price.getIntValue("_level"), price.getIntValue("_months"));
					if (price.get("_coupon") != null) price.getJSONObject("_coupon").put("useStatus", 1);
				}
				JSONObject merchant = s.vipData.getJSONObject("merchant");
				JSONObject extend = "alipay".equals(r.body.getString("platform"))
						? obj("finalString", "partner=\"" + merchant.get("partnerId") + "\"&out_trade_no=\"" + orderNo
								+ "\"&subject=\"VIP" + price.get("_level") + "\"&total_fee=\"" + fee / 100.0 + "\"")
						: obj("appId", merchant.get("appId"), "partnerId", merchant.get("partnerId"), "prepayId", orderNo,
								"nonceStr", s.hex(8), "timeStamp", String.valueOf(now() / 1000), "sign", s.hex(16));
				return obj("orderNo", orderNo, "extendParams", extend);
			}
		}
		throw new Fail(404, "没有这个接口");
	}

	/** totalFee = unit price x months; the coupon (at most one) must be the caller's, unused, unexpired and reached. */
	private JSONObject price(Req r) {
		JSONObject b = r.body, level = level(b.getIntValue("vipLevel"));
		int months = b.getIntValue("duration");
		if (level == null || !s.vipData.getJSONArray("durations").contains(months)) throw new Fail(8404, "会员等级或时长无效");
		long total = level.getLongValue("unitPrice") * months, discount = 0;
		JSONArray ids = b.getJSONArray("discounts");
		JSONObject coupon = ids == null || ids.isEmpty() ? null : s.table(0, "coupons").get(ids.getInteger(0));
		if (ids != null && !ids.isEmpty()) {
			if (coupon == null || coupon.getIntValue("_uid") != r.uid || coupon.getIntValue("useStatus") != 0
					|| coupon.getLongValue("expireTime") < now() || total < coupon.getLongValue("minOrderPrice")) {
				throw new Fail(8401, "优惠券不可用");
			}
			discount = coupon.getLongValue("voucherAmount");
		}
		return obj("totalFee", total, "discount", discount, "finalFee", Math.max(0, total - discount),
				"_level", level.get("vipLevel"), "_months", months, "_coupon", coupon);
	}

	/** Sets the level; the same level still running is extended from its end. */
	private void activate(JSONObject user, int vipLevel, int months) {
		Calendar c = Calendar.getInstance();
		if (s.vipLevel(user) == vipLevel) c.setTimeInMillis(user.getLongValue("_vipEnd"));
		c.add(Calendar.MONTH, months);
		user.put("_vip", vipLevel);
		user.put("_vipEnd", c.getTimeInMillis());
	}

	Object discount(Req r) {
		if (r.seg.length == 1) {
			return page(s.live(0, "coupons").stream().filter(c -> c.getIntValue("_uid") == r.uid).collect(Collectors.toList()), r);
		}
		JSONObject user = s.users.get(r.uid);
		if (r.method.equals("GET")) return obj("promoCode", user.get("discountCode"), "qrCodeBase64", user.get("qrCode"));
		String code = r.body.getString("promoCode");
		JSONObject owner = code == null ? null : promoOwner(code);
		if (owner == null) throw new Fail(1002, "优惠码不存在");
		boolean redeemed = s.live(0, "coupons").stream().anyMatch(c -> c.getIntValue("_uid") == r.uid && code.equals(c.get("_code")));
		if (owner == user || redeemed) throw new Fail(8303, "不能使用自己的优惠码，每个优惠码只能使用一次");
		JSONObject t = s.vipData.getJSONObject("promoCoupon");
		long now = now();
		return s.insert(0, "coupons", obj("name", t.get("name"), "voucherAmount", t.get("voucherAmount"),
				"minOrderPrice", t.get("minOrderPrice"), "supportAccumulate", t.get("supportAccumulate"), "createTime", now,
				"expireTime", now + t.getLongValue("validDays") * 86400000L, "useStatus", 0, "_uid", r.uid, "_code", code));
	}
}
