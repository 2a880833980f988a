/*
 * Shows one goods line per row: name, item cost, unit price, count, and a line total of price
 * times count. Every number is formatted through NumberFormatUtil.coin2Str.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bravilor.core.adapter.BaseListAdapter;
import com.bravilor.core.adapter.ViewHolder;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.GoodsItemBO;
import com.solvifen.accounting.util.NumberFormatUtil;

import java.util.List;

public class GoodsAdapter extends BaseListAdapter<GoodsItemBO> {

	public GoodsAdapter(Context c, List<GoodsItemBO> beans) {
		super(c, beans);
	}
	
	@Override
	protected View createView(int position, ViewGroup parent) {
		return inflater.inflate(R.layout.item_goods, parent, false);
	}

	@Override
	protected void bindView(ViewHolder holder, GoodsItemBO item, int position) {
		// Counts are whole numbers (an Integer). A price of 2.5 with a count of 3 shows a total
		// of 7.5.
		holder.getViewHolderHelper().setText(R.id.item_name, item.getName())
							.setText(R.id.debt_limit, NumberFormatUtil.coin2Str(item.getItemCost()))
							.setText(R.id.total_amount, NumberFormatUtil.coin2Str(item.getItemPrice()))
							.setText(R.id.write_off_amount, NumberFormatUtil.coin2Str(item.getItemCount().intValue()))
							.setText(R.id.order_total_amount, NumberFormatUtil.coin2Str(item.getItemPrice() * item.getItemCount().intValue()));
	}

}
