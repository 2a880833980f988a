/*
 * Lists operation history: each row shows the action name, the full creation time from
 * date2StrDetail, and the operator's name after a fixed "Operator" label.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bravilor.core.adapter.BaseListAdapter;
import com.bravilor.core.adapter.ViewHolder;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.OperateHistoryMngBO;
import com.solvifen.accounting.util.DateUtil;

import java.util.List;

public class OperateHistoryAdapter extends BaseListAdapter<OperateHistoryMngBO>
{
	public OperateHistoryAdapter(Context context, List<OperateHistoryMngBO> data)
	{
		super(context, data);
	}

	@Override
	protected View createView(int position, ViewGroup parent)
	{
		return inflater.inflate(R.layout.item_operate_history, parent, false);
	}

	@Override
	protected void bindView(ViewHolder viewHolder, OperateHistoryMngBO item, int position)
	{
		// date2StrDetail is used here, as in the recycle list, so each entry shows its exact time
		// rather than just the day.
		viewHolder.getViewHolderHelper().setText(R.id.tv_first, item.getActionName())
				.setText(R.id.tv_second, DateUtil.date2StrDetail(item.getCreationTime())).setText(R.id.tv_content, "操作员: " + item.getUidName());
	}
}
