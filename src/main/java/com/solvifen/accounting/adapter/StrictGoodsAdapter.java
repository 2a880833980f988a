/*
 * Lists goods with name, unit, net count and cost, each number formatted by coin2Str.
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

public class StrictGoodsAdapter extends BaseListAdapter<StrictGoodsBO>
{
	public StrictGoodsAdapter(Context context, List<StrictGoodsBO> data)
	{
		super(context, data);
	}

	@Override
	protected View createView(int position, ViewGroup parent)
	{
		return inflater.inflate(R.layout.item_goods, parent, false);
	}

	@Override
	protected void bindView(ViewHolder viewHolder, StrictGoodsBO item, int position)
	{
		int count = 0;
		if (item.getNetCount() != null)
		{
			// A null net count shows as 0, and intValue drops any fraction, so 4.9 shows as 4
			// before formatting.
			count = item.getNetCount().intValue();
		}
		viewHolder.getViewHolderHelper().setText(R.id.tv_first, item.getName()).setText(R.id.tv_unit, item.getUnit())
				.setText(R.id.tv_count, NumberFormatUtil.coin2Str(count)).setText(R.id.tv_cost, NumberFormatUtil.coin2Str(item.getCost()));
	}
}
