/*
 * Drives the profile, nickname, VIP purchase and coupon screens against the test server. Each test
 * checks what the screens show and also what the server holds afterwards, read back with call.
 * settle waits out a screen's private progressDialog. pick chooses a row in the ListViewActivity
 * chooser and hands the choice back to its caller. amounts joins the purchase screen's three sums,
 * and codePopup opens MyCouponActivity's promo-code popup. Coupons come from redeeming another
 * user's promo code, typed or scanned; for scanning, that user's QR PNG is painted into a
 * synthetic NV21 camera frame and fed to the capture screen's preview callback.
 */
package com.solvifen.accounting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.bravilor.oss.OssConfig;
import com.bravilor.qrcode.CaptureIdRes;
import com.bravilor.qrcode.MipcaActivityCapture;
import com.bravilor.qrcode.camera.CameraManager;
import com.solvifen.accounting.activity.ListViewActivity;
import com.solvifen.accounting.activity.MainActivity;
import com.solvifen.accounting.activity.MyCouponActivity;
import com.solvifen.accounting.activity.ProfileEditActivity;
import com.solvifen.accounting.activity.VipBuyActivity;
import com.solvifen.accounting.activity.VipInfoActivity;
import com.solvifen.accounting.app.SessionManager;
import com.solvifen.accounting.model.CouponBO;
import com.solvifen.accounting.model.UserBO;
import com.solvifen.accounting.util.DateUtil;
import com.solvifen.accounting.view.CouponQrPopup;
import com.solvifen.accounting.view.Text2View;
import com.solvifen.accounting.view.TextSpinnerView;
import com.solvifen.accounting.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Scanner;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: profile, nickname, VIP purchase (unpaid), coupons and promo codes, QR scan. */
public class VipCouponTest extends AppTestBase {

	/** Waits until the screen's loading dialog has gone. */
	private static void settle(Activity a) throws Exception {
		// The screen must have created progressDialog before settle is called; otherwise p is null
		// and the wait throws.
		final ProgressDialog p = ReflectionHelpers.getField(a, "progressDialog");
		waitFor(() -> !p.isShowing());
	}

	/** The profile screen, loaded. */
	private static VipInfoActivity profile() throws Exception {
		VipInfoActivity info = launch(VipInfoActivity.class);
		settle(info);
		return info;
	}

	/** Opens the picker behind the host's view, picks the row at position, and returns the row. */
	private static Object pick(Activity host, int view, final int position) throws Exception {
		click(host, view);
		ListViewActivity list = next();
		final ListView lv = list.findViewById(R.id.lvListView);
		// The list may fill after it opens, so the wait lasts until more than position rows exist;
		// the row is then clicked, the result is answered to host and host is settled.
		waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > position);
		lv.performItemClick(null, position, position);
		answer(host, list);
		settle(host);
		return lv.getAdapter().getItem(position);
	}

	@Test
	public void profileShowsUserAndUploadsNewAvatar() throws Exception {
		String phone = signInNewUser();
		UserBO user = SessionManager.getInstance().getUser();
		VipInfoActivity info = profile();
		// A new user shows the default name, 用户 followed by the uid, the phone after two spaces,
		// and no VIP levels.
		assertEquals("用户" + user.getUid(), text(info, R.id.tv_nickname));
		assertEquals("手机号  " + phone, text(info, R.id.tv_phone));
		assertEquals(0, ((ListView) info.findViewById(R.id.lv_listview)).getCount());

		// The picture's bytes are just the text "a picture", so the upload can be checked by
		// reading the same line back from the avatar URL.
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			out.write("a picture".getBytes("UTF-8"));
		}
		mediaStore(picture);

		click(info, R.id.iv_avatar);
		pickPicture(info);
		settle(info);
		// The avatarUrl held by the server must equal the session user's, which shows the session
		// was updated after the upload.
		String url = call("GET", "uc/users", token(), null).getJSONObject("payload").getString("avatarUrl");
		assertEquals(url, user.getAvatarUrl());
		try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
			assertEquals("a picture", s.nextLine());
		}

		// Storage refuses credentials it did not give out.
		OssConfig.parseJSON(new org.json.JSONObject().put("endpoint", server.baseUrl() + "/oss")
				.put("bucket", "uploads").put("securityToken", "revoked").put("expiration", Long.MAX_VALUE));
		click(info, R.id.iv_avatar);
		pickPicture(info);
		waitForToast("用户头像更改失败, 请稍后重试");
		// Parses an empty config over the revoked one; the failed upload left the avatar URL
		// unchanged.
		OssConfig.parseJSON(new org.json.JSONObject());
		assertEquals(url, user.getAvatarUrl());
	}

	@Test
	public void nicknameIsEditedUpToSixteenCharacters() throws Exception {
		signInNewUser();
		VipInfoActivity info = profile();
		click(info, R.id.tv_vip_info);
		ProfileEditActivity edit = next();
		assertEquals("昵称", text(edit, R.id.hint));

		// An empty name and a 17-character name are refused, so 16 characters is the limit.
		click(edit, R.id.tv_right);
		waitForToast("内容不能为空");
		type(edit, R.id.editContent, "12345678901234567");
		click(edit, R.id.tv_right);
		waitForToast("内容长度不能超过16位");
		// Surrounding spaces are trimmed before saving: " 小王的店 " is stored and shown as "小王的店".
		type(edit, R.id.editContent, " 小王的店 ");
		click(edit, R.id.tv_right);
		waitForToast("用户信息更改成功");
		assertTrue(edit.isFinishing());
		answer(info, edit);

		assertEquals("小王的店", text(info, R.id.tv_nickname));
		assertEquals("小王的店", call("GET", "uc/users", token(), null).getJSONObject("payload").getString("name"));
		// A newly launched MainActivity shows the new name too.
		MainActivity main = launch(MainActivity.class);
		assertEquals("小王的店", text(main, R.id.tv_nickname));
	}

	@Test
	public void buyingVipIsPricedByTheServerAndUnpaidLeavesTheLevel() throws Exception {
		signInNewUser();
		VipInfoActivity info = profile();
		click(info, R.id.tv_buy_vip);
		VipBuyActivity buy = next();
		// Paying before a level is chosen is refused by toast.
		click(buy, R.id.tv_pay);
		waitForToast("请选择会员等级");

		// Row 1 of the level picker is VIP 2, priced 20.0 with no discount.
		pick(buy, R.id.ttv_vip_type, 1);
		assertEquals("VIP 2", ((Text2View) buy.findViewById(R.id.ttv_vip_type)).getContent());
		assertEquals("20.0 0.0 20.0", amounts(buy));
		((TextSpinnerView) buy.findViewById(R.id.tsv_vip_time_stamp)).getSpinner().setSelection(1);
		settle(buy);
		waitFor(() -> "60.0 0.0 60.0".equals(amounts(buy)));

		// Paying with the default option opens WXPayEntryActivity, which reports failure and
		// finishes.
		click(buy, R.id.tv_pay);
		WXPayEntryActivity wechat = next();
		waitForToast("支付失败");
		assertTrue(wechat.isFinishing());
		((RadioGroup) buy.findViewById(R.id.rg_pay_type)).check(R.id.rb_alipay);
		click(buy, R.id.tv_pay);
		settle(buy);
		idle();
		assertFalse(buy.isFinishing());

		// Neither attempt was paid, so the server holds no VIP info and the level stays 0.
		assertNull(call("GET", "vip/vipInfos", token(), null).get("payload"));
		assertEquals(0, call("GET", "uc/users", token(), null).getJSONObject("payload").getIntValue("vipLevel"));
	}

	/**
	 * For example, "20.0 0.0 20.0" for VIP 2 with no coupon: bill, discount and total, joined by
	 * spaces.
	 */
	private static String amounts(Activity buy) {
		return text(buy, R.id.tv_bill_amount) + " " + text(buy, R.id.tv_discount) + " " + text(buy, R.id.tv_total_amount);
	}

	@Test
	public void couponCoveringTheBillActivatesVipAndCannotBeUsedAgain() throws Exception {
		signInNewUser();
		// redeemOthersCode gives this user the coupon that the purchase then uses.
		redeemOthersCode();
		VipInfoActivity info = profile();
		click(info, R.id.tv_buy_vip);
		VipBuyActivity buy = next();
		// The 10.0 coupon on the 10.0 first level brings the total to 0.0.
		pick(buy, R.id.ttv_vip_type, 0);
		assertEquals("代金券: 10.0元", pick(buy, R.id.ttv_coupon, 0));
		assertEquals("10.0 10.0 0.0", amounts(buy));
		click(buy, R.id.tv_pay);
		settle(buy);
		// Even a zero bill ends with the submitted-awaiting-confirmation alert; pressing its
		// positive button closes the purchase screen.
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("交易已提交，等待确认。请检查是否已扣费，不要重复支付", shadowOf(done).getMessage().toString());
		done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(buy.isFinishing());
		answer(info, buy);
		settle(info);
		ListView levels = info.findViewById(R.id.lv_listview);
		assertEquals(1, levels.getCount());
		assertEquals("当前等级: VIP1", rowText(levels, 0, R.id.vip_level));
		// The level runs from today to one calendar month later, shown as yyyy.MM.dd.
		Calendar end = Calendar.getInstance();
		end.add(Calendar.MONTH, 1);
		assertEquals("有效期: 今日起至" + new SimpleDateFormat("yyyy.MM.dd").format(end.getTime()), rowText(levels, 0, R.id.start_date));

		// Picking the spent coupon again is refused by toast and leaves the coupon field empty.
		click(info, R.id.tv_buy_vip);
		VipBuyActivity again = next();
		pick(again, R.id.ttv_vip_type, 0);
		pick(again, R.id.ttv_coupon, 0);
		waitForToast("优惠券不可用");
		assertEquals("", ((Text2View) again.findViewById(R.id.ttv_coupon)).getContent());
		// Paying then adds exactly one toast, and it is the same refusal, so the coupon is checked
		// again on pay.
		int toasts = ShadowToast.shownToastCount();
		click(again, R.id.tv_pay);
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals("优惠券不可用", ShadowToast.getTextOfLatestToast());
	}

	/** The own code comes from the server when the cached user has none; coupons list; the QR shows full screen. */
	@Test
	public void myCouponsShowCodeListAndQrImage() throws Exception {
		signInNewUser();
		redeemOthersCode();
		// Fetches the user's own promo code, then blanks the cached code and QR so
		// MyCouponActivity has to fetch them from the server.
		JSONObject own = call("GET", "discount/promoCode", token(), null).getJSONObject("payload");
		UserBO user = SessionManager.getInstance().getUser();
		user.setDiscountCode(null);
		user.setQrCode(null);
		MyCouponActivity mine = launch(MyCouponActivity.class);
		waitFor(() -> own.getString("promoCode").equals(text(mine, R.id.discountCode)));
		final ListView list = mine.findViewById(R.id.lvListView);
		waitFor(() -> list.getCount() == 1);
		// The one coupon shows amount 10, a minimum order of 0.00 and its expiry formatted by
		// DateUtil.
		assertEquals("10", rowText(list, 0, R.id.amount));
		assertEquals("满0.00元可用", rowText(list, 0, R.id.min_order_price));
		assertEquals("截止时间: " + DateUtil.date2Str(((CouponBO) list.getAdapter().getItem(0)).getExpireTime()), rowText(list, 0, R.id.voucher_deadline));
		// The fetched QR is written back into the cached user.
		assertEquals(own.getString("qrCodeBase64"), user.getQrCode());

		click(mine, R.id.tv_right);
		// The popup's windows and image are private fields, read by reflection; the QR bitmap is
		// 240 pixels wide.
		CouponQrPopup popup = ReflectionHelpers.getField(mine, "popup");
		assertTrue(((PopupWindow) ReflectionHelpers.getField(popup, "qrPopup")).isShowing());
		ImageView qr = ReflectionHelpers.getField(popup, "qrImage");
		assertEquals(240, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
	}

	/**
	 * Opens the code-entry popup, asserts that it is showing and returns its content view for
	 * filling in.
	 */
	private static View codePopup(MyCouponActivity mine) {
		click(mine, R.id.useThisDiscountCode);
		PopupWindow w = ReflectionHelpers.getField(ReflectionHelpers.getField(mine, "popup"), "couponPopup");
		assertTrue(w.isShowing());
		return w.getContentView();
	}

	/** Types code into the code popup, confirms it and waits for toast. */
	private static void tryCode(MyCouponActivity mine, String code, String toast) throws Exception {
		View popup = codePopup(mine);
		((EditText) popup.findViewById(R.id.popup_try_coupon_edit)).setText(code);
		// performClick returns true only when a click listener is set, so this also checks that
		// confirm is wired.
		assertTrue(popup.findViewById(R.id.popup_try_coupon_confirm).performClick());
		waitForToast(toast);
	}

	@Test
	public void typedPromoCodeGivesACouponAndBadCodesAreRefused() throws Exception {
		signInNewUser();
		String other = promoOfNewUser().getString("promoCode");
		MyCouponActivity mine = launch(MyCouponActivity.class);
		// A new user has no coupons, so the first load ends with the no-more-data toast.
		waitForToast("没有更多的数据了");
		// Refused in turn: an empty code, an unknown code, then the user's own code; the list
		// stays empty.
		tryCode(mine, "", "请输入优惠码");
		tryCode(mine, "NOSUCH00", "优惠码错误, 请重输");
		tryCode(mine, SessionManager.getInstance().getUser().getDiscountCode(), "不能使用自己的优惠码，每个优惠码只能使用一次");
		ListView list = mine.findViewById(R.id.lvListView);
		assertEquals(0, list.getCount());

		// Spaces around the other user's code are ignored, and the code yields one coupon both on
		// screen and on the server.
		tryCode(mine, " " + other + " ", "您已成功获得一张优惠券");
		assertEquals(1, list.getCount());
		assertEquals("10", rowText(list, 0, R.id.amount));
		assertEquals(1, call("GET", "discount", token(), null).getJSONArray("payload").size());
	}

	/** The scanner reads another user's QR image from a camera frame and the code is redeemed. */
	@Test
	public void scannedPromoCodeGivesACoupon() throws Exception {
		// The QR is the Base64 PNG from another user's promo data, decoded into bytes here.
		byte[] png = Base64.getDecoder().decode(promoOfNewUser().getString("qrCodeBase64"));
		signInNewUser();
		MyCouponActivity mine = launch(MyCouponActivity.class);
		waitForToast("没有更多的数据了");
		// The popup's QR button opens MipcaActivityCapture.
		assertTrue(codePopup(mine).findViewById(R.id.popup_try_coupon_qr).performClick());

		((AudioManager) mine.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
		MipcaActivityCapture scan = next();
		// Calling surfaceCreated by hand lets the capture screen set up its camera, which is then
		// read from CameraManager.
		scan.surfaceCreated(((SurfaceView) scan.findViewById(CaptureIdRes.preview_view)).getHolder());
		Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
		// The PNG is painted into a camera frame and passed to the preview callback; a successful
		// decode finishes the scan screen, and its result makes MyCouponActivity redeem the code.
		shadowOf(camera).invokePreviewCallback(frame(ImageIO.read(new ByteArrayInputStream(png))));
		waitFor(scan::isFinishing);
		answer(mine, scan);
		waitForToast("您已成功获得一张优惠券");
		assertEquals(1, ((ListView) mine.findViewById(R.id.lvListView)).getCount());
	}

	/** A 640x480 NV21 camera frame (white, grey chroma) with the image in its middle. */
	private static byte[] frame(BufferedImage image) {
		int w = 640, h = 480;
		// w*h*3/2 gives 640*480 = 307200 luma bytes plus 153600 interleaved chroma bytes, 460800
		// in all.
		byte[] nv21 = new byte[w * h * 3 / 2];
		Arrays.fill(nv21, (byte) 255);
		// Chroma at 128 carries no colour, so only the luma plane forms the picture.
		Arrays.fill(nv21, w * h, nv21.length, (byte) 128);
		// Centres the image: a 300-pixel-wide image gets left = (640-300)/2 = 170.
		int left = (w - image.getWidth()) / 2, top = (h - image.getHeight()) / 2;
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				// Only the low byte of the ARGB value, the blue channel, becomes luma; for a
				// black-and-white QR image that equals its brightness.
				nv21[(top + y) * w + left + x] = (byte) (image.getRGB(x, y) & 0xFF);
			}
		}
		return nv21;
	}
}
