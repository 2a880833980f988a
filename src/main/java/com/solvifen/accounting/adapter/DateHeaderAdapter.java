/*
 * Shows orders grouped under day headers. Each row shows the order number, comment and total
 * amount, and its embedded header view appears only when showDateHeader finds a new day. Day
 * boundaries come from comparing the formatted dates of neighbouring items, so the grouping
 * follows the list's order.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bravilor.core.adapter.BaseListAdapter;
import com.bravilor.core.adapter.ViewHolder;
import com.bravilor.core.adapter.ViewHolderHelper;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.OrderInfo;
import com.solvifen.accounting.util.DateUtil;
import com.solvifen.accounting.util.NumberFormatUtil;

import java.util.List;

public class DateHeaderAdapter extends BaseListAdapter<OrderInfo>
{

	public DateHeaderAdapter(Context context, List<OrderInfo> data)
	{
		super(context, data);
	}

	/**
	 * A header shows on the first row, or when this row falls on another calendar day than the
	 * previous row, whether the list runs oldest or newest first.
	 */
	private boolean showDateHeader(int position)
	{
		OrderInfo item = getItem(position);
		boolean newDay = false;
		if (position > 0)
		{
			long creationTime = item.getCreationTime();
			long lastCreationTime = getItem(position - 1).getCreationTime();
			// Two times count as the same day when date2Str gives equal strings, so grouping is
			// only as fine as what date2Str prints.
			newDay = !DateUtil.date2Str(creationTime).equals(DateUtil.date2Str(lastCreationTime));
		}
		return (position == 0) || newDay;
	}

	@Override
	protected View createView(int position, ViewGroup parent)
	{
		return inflater.inflate(R.layout.item_order, parent, false);
	}

	@Override
	protected void bindView(ViewHolder viewHolder, OrderInfo item, int position)
	{

		ViewHolderHelper vhh = viewHolder.getViewHolderHelper();
		View header = vhh.obtainView(R.id.v_date_header);
		// Visibility is set in both branches, so a row's header never depends on what its view
		// showed before.
		if (showDateHeader(position))
		{
			vhh.setText(R.id.tv_second, DateUtil.date2Str(item.getCreationTime()));
			header.setVisibility(View.VISIBLE);
		}
		else
		{
			header.setVisibility(View.GONE);
		}
		vhh.setText(R.id.tv_order_no, item.getOrderNo()).setText(R.id.tv_third, item.getComment())
				.setText(R.id.tv_amount, NumberFormatUtil.coin2Str(item.getTotalAmount()));

	}
}
