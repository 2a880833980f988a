/*
 * Shows one coupon per row: the voucher amount, the minimum order price and the expiry date after
 * a fixed "截止时间: " label.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.bravilor.core.adapter.BaseListAdapter;
import com.bravilor.core.adapter.ViewHolder;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.CouponBO;
import com.solvifen.accounting.util.DateUtil;
import com.solvifen.accounting.util.NumberFormatUtil;

import java.util.List;

public class CouponAdapter extends BaseListAdapter<CouponBO> {

	public CouponAdapter(Context c, List<CouponBO> beans) {
		super(c, beans);
	}
	
	@Override
	protected View createView(int position, ViewGroup parent) {
		return inflater.inflate(R.layout.item_coupon, parent, false);
	}

	@Override
	protected void bindView(ViewHolder holder, CouponBO item, int position) {
		Resources res = inflater.getContext().getResources();
		// Both money fields are divided by 100.0 before display, so a voucher amount of 1250
		// reaches coin2Str as 12.5.
		holder.getViewHolderHelper().setText(R.id.amount, NumberFormatUtil.coin2Str(item.getVoucherAmount()/100.0))
		.setText(R.id.min_order_price, String.format(res.getString(R.string.coupon_min_order_price), item.getMinOrderPrice()/100.0))
		.setText(R.id.voucher_deadline, "截止时间: " + DateUtil.date2Str(item.getExpireTime()));
	}

}
