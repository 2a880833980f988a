/*
 * Adds the type's name and comment to the row that the base object adapter binds for each income
 * or expense type.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;

import com.bravilor.core.adapter.ViewHolder;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.InOutTypeBO;

import java.util.List;

/**
 * Description: 收支类型Adapter
 */
public class InOutTypeAdapter extends BaseObjectAdapter<InOutTypeBO> {

	public InOutTypeAdapter(Context context, List<InOutTypeBO> data) {
		super(context, data);
	}

	@Override
	protected void bindView(ViewHolder holder, InOutTypeBO item, int position) {
		// The base bind runs first, so the name and comment set here replace anything it wrote to
		// those two views.
		super.bindView(holder, item, position);
		holder.getViewHolderHelper().setText(R.id.tv_name, item.getName())
				.setText(R.id.tv_info, item.getComment());
	}
}
