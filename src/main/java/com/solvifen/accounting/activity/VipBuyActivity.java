/*
 * Screen where the user picks a VIP level, duration, coupon and pay method, sees the server's
 * price and pays. Picks from the level and coupon selectors come back through onActivityResult,
 * and the duration comes from the spinner through onItemSelected. Each of these writes into the
 * one PayParams and asks for a new price. A price reply fills the three amount views and clears
 * priceError, while failures with certain codes set it and drop the coupon. pay needs a level and
 * no priceError; the pay reply either goes to the chosen payment client or, for a zero total,
 * shows a confirmation dialog.
 */
package com.solvifen.accounting.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravilor.core.util.ToastUtil;
import com.bravilor.pay.AlipayHelper;
import com.bravilor.pay.PayCallback;
import com.bravilor.wxpay.PayOrder;
import com.bravilor.wxpay.WxPayClient;
import com.solvifen.accounting.R;
import com.solvifen.accounting.helper.ListNavigator;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.model.CouponBO;
import com.solvifen.accounting.model.VipBO;
import com.solvifen.accounting.util.NumberFormatUtil;
import com.solvifen.accounting.view.Text2View;
import com.solvifen.accounting.view.TextSpinnerView;

import java.util.List;

import org.json.JSONObject;

public class VipBuyActivity extends BaseTitleActivity implements AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener, PayCallback {

	@Bind(R.id.ttv_vip_type)	Text2View ttvVipType;
	@Bind(R.id.tsv_vip_time_stamp)	TextSpinnerView tsvVipTimeStamp;
	@Bind(R.id.ttv_coupon)	Text2View ttvCoupon;	//代金券
	@Bind(R.id.tv_bill_amount)	TextView tvBillAmount;	//账单金额
	@Bind(R.id.tv_discount)	TextView tvDiscount;	//优惠金额
	@Bind(R.id.tv_total_amount)	TextView tvTotalAmount;	//应付金额
	@Bind(R.id.rg_pay_type)	RadioGroup rgPayType;
	@Bind(R.id.tv_pay)	TextView tvPay;

	
	private WxPayClient wxPayHelper;
	private AlipayHelper alipayHelper;
	/**
	 * Duration values indexed by spinner position, e.g. position 2 gives "6". The spinner's array
	 * resource needs at least four entries in matching order, or the lookup runs past the array.
	 */
	private final int[] durationOptions = new int[]{1, 3, 6, 10}; //订单时长
	private PayParams payParams;
	/**
	 * Server message from the last failed price query. While it is non-empty, pay is refused, and
	 * a successful price reply sets it back to null.
	 */
	private String priceError;


	private void pay(){//点击支付
		// A null level means none has been picked yet, so the level selector's current content
		// text is shown as the prompt.
		if(payParams.getVipLevel() == null){
			ToastUtil.t(ttvVipType.getContent());
			return;
		}
		if(!TextUtils.isEmpty(priceError)){
			ToastUtil.t(priceError);
			return;
		}
		// The platform is set again from the checked button, so the request matches the radio
		// group even if onCheckedChanged never fired for the initial check. onSuccess tells the
		// pay reply apart by these same "alipay" and "wechat" strings.
		showLoading();
		if (rgPayType.getCheckedRadioButtonId() == R.id.rb_alipay) {
			payParams.setPlatform("alipay");
			apiClient.getPayInfo(payParams, "alipay", this);
		} else if (rgPayType.getCheckedRadioButtonId() == R.id.rb_wxpay) {
			payParams.setPlatform("wechat");
			apiClient.getPayInfo(payParams, "wechat", this);
		}
	}

	private void requestVipPrice(){
		// The whole current PayParams is sent, so level, duration and coupon all count toward the
		// price.
		showLoading();
		apiClient.getVipPrice(payParams, this);
	}

	@Override
	void initTitle() {
		titleView.setText(R.string.vip_buy);
	}

	@Override
	protected int getContentView() {
		return R.layout.activity_vip_buy;
	}

	@Override
	protected void initValue() {
		wxPayHelper = new WxPayClient(this);
		alipayHelper = new AlipayHelper(this);

		// The tags hold StateCode values; onActivityResult maps requestCode back through
		// StateCode.valueOf to tell a level pick from a coupon pick.
		ttvVipType.setTag(StateCode.VIP.value());
		ttvCoupon.setTag(StateCode.COUPON.value());
		new ListNavigator(this).initSelector(ttvVipType, ttvCoupon);

		// A click on tvPay goes to this activity's onClick override, which calls pay.
		tvPay.setOnClickListener(this);
		tsvVipTimeStamp.setData(R.array.account_time_stamp);
		tsvVipTimeStamp.getSpinner().setOnItemSelectedListener(this);
		rgPayType.setOnCheckedChangeListener(this);

		// Starts with the first duration, "1", matching spinner position 0. Level stays null until
		// a level is picked, which keeps both pay and the spinner from sending requests.
		payParams = new PayParams();
		payParams.setDuration(durationOptions[0]+"");
	}

	@Override
	void initViewById() {
		ButterKnife.bind(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are handled here; all others go to the base class.
		if (resultCode == Activity.RESULT_OK) {
            switch (StateCode.valueOf(requestCode)) {
                case VIP:
                    VipBO vipBO = data.getParcelableExtra("obj");
                    if(vipBO != null){
                        ttvVipType.setContentText("VIP " + vipBO.getVipLevel());
                        ttvVipType.setDescText(getResources().getString(R.string.account_count_statistics, vipBO.getAvailableUserCount()));
                        // The level is stored as text, e.g. level 2 becomes "2".
                        payParams.setVipLevel(vipBO.getVipLevel()+"");
                    }
                    break;
                case COUPON:
                    CouponBO couponBO = data.getParcelableExtra("obj");
                    if(couponBO != null){
                        // The voucher amount is divided by 100 before display, e.g. 500 shows as 5
                        // with the unit suffix.
                        ttvCoupon.setContentText(couponBO.getVoucherAmount() / 100 + "元");
                        tvDiscount.setText(NumberFormatUtil.coin2Str(couponBO.getVoucherAmount() / 100));
                        // Only one coupon is kept: the list is cleared before the new id is added,
                        // so a second pick replaces the first.
                        List<Integer> discounts = payParams.getDiscounts();
                        discounts.clear();
                        discounts.add(couponBO.getId());
                    }
                    break;
            }
			// Every OK result asks for a new price, including one whose returned object was null
			// or whose code matched neither case.
			requestVipPrice();
		}else{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Keeps the platform in step with the radio group between payments; pay sets it again in
		// any case.
		if(checkedId == R.id.rb_wxpay){ //微信
			payParams.setPlatform("wechat");
		} else if(checkedId == R.id.rb_alipay){ //支付宝
			payParams.setPlatform("alipay");
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_pay://支付
			pay();
			break;
		default:
			// Any other view id goes to the base class click handling.
			super.onClick(v);
			break;
		}
	}

	@Override
	public void onDestroy() {
		// The null check covers a destroy that happens before initValue created the helper.
		if(alipayHelper != null){
			alipayHelper.onDestroy();
		}
		super.onDestroy();
	}

	@Override
	public void onFailure(int errCode, JSONObject response, Object data, String requestUrl) {
		// The base handler runs first. After that, only price-query failures with code 8404 or
		// 8401 are handled here.
		super.onFailure(errCode, response, data, requestUrl);
		if(requestUrl.equals("vip/calPrice")){
			if(errCode == 8404 || errCode == 8401){
				// The server's msg becomes priceError and blocks pay until a later price query
				// succeeds.
				priceError = response.optString("msg");
				ToastUtil.t(priceError);
				// A coupon in the request is dropped and its views reset, so the next price query
				// goes without it.
				if(payParams.getDiscounts().size() > 0){
					payParams.getDiscounts().clear();
					ttvCoupon.resetContentText();
					tvDiscount.setText("");
				}
			}
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Acts only while the spinner is shown. A price is asked for only once a level is chosen;
		// before that, just the duration is stored.
		if(tsvVipTimeStamp.getSpinner().isShown()){
			payParams.setDuration(durationOptions[tsvVipTimeStamp.getSelectedItemPosition()] + "");
			if(payParams.getVipLevel() != null){
				requestVipPrice();
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void onSuccess(int resultCode, JSONObject response, Object data, String requestUrl) {
		// The base handler runs first for every reply.
		super.onSuccess(resultCode, response, data, requestUrl);
		if (requestUrl.equals("alipay") || requestUrl.equals("wechat")) {
			// The total comes from the last price reply, so a total of "0.0" skips the payment
			// client.
			if(Double.valueOf(tvTotalAmount.getText().toString())>0) {
				if (requestUrl.equals("wechat")) {
					// Both platforms read their order data from payload.extendParams. WeChat
					// builds a PayOrder from the whole object, while alipay takes only its
					// finalString value.
					PayOrder payOrder = new PayOrder(response.optJSONObject("payload").optJSONObject("extendParams"));
					wxPayHelper.sendReq(payOrder);
				} else if (requestUrl.equals("alipay")) {
					String finalString = response.optJSONObject("payload").optJSONObject("extendParams").optString("finalString");
					alipayHelper.pay(finalString);
				}
			} else { //价格为零时不去第三方支付，直接成功提交
				// Same confirmation text as paySuccess, but its button uses VipBuyDialogListener.
				AlertDialog.Builder alt = new AlertDialog.Builder(this);
				alt.setTitle(R.string.friendly_reminder);
				alt.setMessage("交易已提交，等待确认。请检查是否已扣费，不要重复支付");
				alt.setPositiveButton("确定", new VipBuyDialogListener(this));
				alt.show();
			}
		}else if(requestUrl.equals("vip/calPrice")){
			// Clearing the error here lets pay proceed again after an earlier failed query.
			priceError = null;
			JSONObject payload = response.optJSONObject("payload");
			double totalFee = payload.optDouble("totalFee");
			double discount = payload.optDouble("discount");
			double finalFee = payload.optDouble("finalFee");
			// Fees are divided by 100 for display, e.g. totalFee 1990 shows as "19.9"; a zero fee
			// is written as "0.0".
			if(totalFee != 0){
				tvBillAmount.setText(totalFee / 100 + "");
			}else{
				tvBillAmount.setText("0.0");
			}
			if(discount != 0){
				tvDiscount.setText(discount / 100 + "");
			}else{
				tvDiscount.setText("0.0");
			}
			if(finalFee != 0){
				tvTotalAmount.setText(finalFee / 100 + "");
			}else{
				tvTotalAmount.setText("0.0");
			}
		}
	}

    @Override
    public void payFailed() {}

    @Override
    public void paySuccess() {
        AlertDialog.Builder alt = new AlertDialog.Builder(this);
        alt.setTitle(R.string.friendly_reminder);
        alt.setMessage("交易已提交，等待确认。请检查是否已扣费，不要重复支付");
        alt.setPositiveButton("确定", new VipBuyAltDialogListener(this));
        alt.show();
    }

    @Override
    public void paying() {}
}
