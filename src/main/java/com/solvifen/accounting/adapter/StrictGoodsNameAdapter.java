/*
 * Builds one row per strict goods item in a name-picker list, showing only the item's name.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bravilor.core.adapter.BaseListAdapter;
import com.bravilor.core.adapter.ViewHolder;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.StrictGoodsBO;

import java.util.List;

public class StrictGoodsNameAdapter extends BaseListAdapter<StrictGoodsBO>
{

	public StrictGoodsNameAdapter(Context context, List<StrictGoodsBO> data)
	{
		super(context, data);
	}

	@Override
	protected View createView(int position, ViewGroup parent)
	{
		return inflater.inflate(R.layout.item_platform_name, parent, false);
	}

	@Override
	protected void bindView(ViewHolder holder, StrictGoodsBO item, int position)
	{
		// The unit view is set to an empty string on every bind, so it never shows text from an
		// earlier bind.
		holder.getViewHolderHelper().setText(R.id.tv_platform_name, item.getName()).setText(R.id.tv_unit, "");
	}
}
