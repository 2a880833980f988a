/*
 * Binds goods items to table rows showing name, count and line total, where the total is price
 * times count and both numbers go through NumberFormatUtil.coin2Str.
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

public class GoodsItemTotalAdapter extends BaseListAdapter<GoodsItemBO>
{
	public GoodsItemTotalAdapter(Context context, List<GoodsItemBO> data)
	{
		super(context, data);
	}

	@Override
	protected View createView(int position, ViewGroup parent)
	{
		// Passing parent gives the row its layout params, while false leaves attaching the row to
		// the list itself.
		return inflater.inflate(R.layout.item_table_edit_body, parent, false);
	}

	/**
	 * A null item count throws NullPointerException at intValue().
	 */
	@Override
	protected void bindView(ViewHolder holder, GoodsItemBO item, int position)
	{
		// Counts are whole numbers (an Integer). Price 250 with count 3 gives a total of 750.
		holder.getViewHolderHelper().setText(R.id.tv_type_name, item.getName())
				.setText(R.id.tv_num, NumberFormatUtil.coin2Str(item.getItemCount().intValue()))
				.setText(R.id.tv_total, NumberFormatUtil.coin2Str(item.getItemPrice() * item.getItemCount().intValue()));
	}
}
