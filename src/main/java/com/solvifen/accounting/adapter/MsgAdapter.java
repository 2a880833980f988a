/*
 * Lists stored messages, one item_msg row each, showing the title, text body and the date
 * formatted by DateUtil.date2Str.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bravilor.core.adapter.BaseListAdapter;
import com.bravilor.core.adapter.ViewHolder;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.MsgBO;
import com.solvifen.accounting.util.DateUtil;

import java.util.List;

public class MsgAdapter extends BaseListAdapter<MsgBO>
{

	public MsgAdapter(Context context, List<MsgBO> data)
	{
		super(context, data);
	}

	@Override
	protected View createView(int position, ViewGroup parent)
	{
		return inflater.inflate(R.layout.item_msg, parent, false);
	}

	@Override
	protected void bindView(ViewHolder viewHolder, MsgBO item, int position)
	{
		// getDate goes to date2Str unchanged; it is the same long that convertMsg stores through
		// setDate.
		viewHolder.getViewHolderHelper().setText(R.id.tv_first, item.getTitle()).setText(R.id.tv_content, item.getText())
				.setText(R.id.tv_second, DateUtil.date2Str(item.getDate()));
	}
}
