/*
 * Builds one list row per goods item for a price adjustment table, showing the item's name, its
 * current price and the new price from GoodsGPAItemBO. Both prices go through coin2Str.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bravilor.core.adapter.BaseListAdapter;
import com.bravilor.core.adapter.ViewHolder;
import com.solvifen.accounting.R;
import com.solvifen.accounting.fragment.GoodsPriceAdjustFragment.GoodsGPAItemBO;
import com.solvifen.accounting.model.GoodsItemBO;
import com.solvifen.accounting.util.NumberFormatUtil;

import java.util.List;

/**
 * Every item must be a GoodsGPAItemBO, or the cast in bindView throws ClassCastException.
 */
public class GoodsPriceAdjustAdapter extends BaseListAdapter<GoodsItemBO>
{


	public GoodsPriceAdjustAdapter(Context context, List<GoodsItemBO> data)
	{
		super(context, data);
	}

	@Override
	protected View createView(int position, ViewGroup parent)
	{
		return inflater.inflate(R.layout.item_table_edit_body, parent, false);
	}

	@Override
	protected void bindView(ViewHolder holder, GoodsItemBO item, int position)
	{
		// The tv_num column shows the current item price and the tv_total column shows the new
		// price, so each row compares before and after.
		holder.getViewHolderHelper().setText(R.id.tv_type_name, item.getName())
				.setText(R.id.tv_num, NumberFormatUtil.coin2Str(item.getItemPrice()))
				.setText(R.id.tv_total, NumberFormatUtil.coin2Str(((GoodsGPAItemBO) item).getNewPrice()));
	}
}
