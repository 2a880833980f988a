/*
 * Shows each inventory item's expected count, actual count and their difference (actual minus
 * expected). Items must really be InventoryFragment.GoodsInventoryItemBO, since bindView casts to
 * it to read the actual amount.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bravilor.core.adapter.BaseListAdapter;
import com.bravilor.core.adapter.ViewHolder;
import com.solvifen.accounting.R;
import com.solvifen.accounting.fragment.InventoryFragment.GoodsInventoryItemBO;
import com.solvifen.accounting.model.GoodsItemBO;
import com.solvifen.accounting.util.NumberFormatUtil;

import java.util.List;

public class GoodsItemAdapter extends BaseListAdapter<GoodsItemBO>
{
	public GoodsItemAdapter(Context context, List<GoodsItemBO> data)
	{
		super(context, data);
	}

	@Override
	protected View createView(int position, ViewGroup parent)
	{
		return inflater.inflate(R.layout.item_goods_item, parent, false);
	}

	@Override
	protected void bindView(ViewHolder viewHolder, GoodsItemBO item, int position)
	{
		double count = 0;
		if (item.getItemCount() != null)
		{
			// A null count becomes 0, and intValue drops any fraction. Expected 3.7 shows as 3,
			// and an actual of 5 then gives a difference of 2.
			count = item.getItemCount().intValue();
		}
		double actualValue = ((GoodsInventoryItemBO) item).getActualAmount();
		double diffValue = actualValue - count;
		viewHolder.getViewHolderHelper().setText(R.id.tv_name, item.getName()).setText(R.id.tv_count_expected, NumberFormatUtil.coin2Str(count))
				.setText(R.id.tv_count_actual, NumberFormatUtil.coin2Str(actualValue)).setText(R.id.tv_profilt, NumberFormatUtil.coin2Str(diffValue));
	}
}
