/*
 * Builds one detail row per strict goods item: name, unit, cost and reference price. Cost and
 * reference price are formatted as amounts with coin2Str, while name and unit are shown as they
 * are.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bravilor.core.adapter.BaseListAdapter;
import com.bravilor.core.adapter.ViewHolder;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.StrictGoodsBO;
import com.solvifen.accounting.util.NumberFormatUtil;

import java.util.List;

public class StrictGoodsDetailAdapter extends BaseListAdapter<StrictGoodsBO>
{
	public StrictGoodsDetailAdapter(Context context, List<StrictGoodsBO> data)
	{
		super(context, data);
	}

	@Override
	protected View createView(int position, ViewGroup parent)
	{
		return inflater.inflate(R.layout.item_strict_goods_detail, parent, false);
	}

	@Override
	protected void bindView(ViewHolder holder, StrictGoodsBO item, int position)
	{
		// tv_total shows the cost and tv_retail_price shows the reference price.
		holder.getViewHolderHelper().setText(R.id.tv_name, item.getName())
				.setText(R.id.tv_unit, item.getUnit())
				.setText(R.id.tv_total, NumberFormatUtil.coin2Str(item.getCost()))
				.setText(R.id.tv_retail_price, NumberFormatUtil.coin2Str(item.getReferencePrice()));
	}
}
