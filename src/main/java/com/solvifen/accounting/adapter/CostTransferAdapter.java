/*
 * Lists cost transfers grouped by day. A date heading shows on the first row and on each row whose
 * formatted creation date differs from the row above. Every row then shows the order number,
 * comment, formatted total amount and business unit name.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bravilor.core.adapter.BaseListAdapter;
import com.bravilor.core.adapter.ViewHolder;
import com.bravilor.core.adapter.ViewHolderHelper;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.CostTransferBO;
import com.solvifen.accounting.util.DateUtil;
import com.solvifen.accounting.util.NumberFormatUtil;

import java.util.List;

public class CostTransferAdapter extends BaseListAdapter<CostTransferBO> {

	public CostTransferAdapter(Context c, List<CostTransferBO> beans) {
		super(c, beans);
	}
	
	/**
	 * 是否以日期标题来分组
	 */
	private boolean showDateHeader(int position){
		CostTransferBO bean = getItem(position);
		// A new calendar day, as the header shows it, starts a group, whether the list runs oldest
		// or newest first.
		boolean newDay = position > 0 && !DateUtil.date2Str(bean.getCreationTime()).equals(DateUtil.date2Str(getItem(position-1).getCreationTime()));
		
		// Position 0 never reads a previous item, because position > 0 is tested before
		// getItem(position-1). Example: dates that format as D1, D1, D2 give headings at positions
		// 0 and 2.
		return (position == 0 || newDay);
	}

	@Override
	protected View createView(int position, ViewGroup parent) {
		return inflater.inflate(R.layout.item_cost_transfer, parent, false);
	}

	@Override
	protected void bindView(ViewHolder holder, CostTransferBO item, int position) {
		ViewHolderHelper viewHolderHelper = holder.getViewHolderHelper();
		View headView = viewHolderHelper.obtainView(R.id.head_line);
		if(showDateHeader(position)){
			viewHolderHelper.setText(R.id.first_head, DateUtil.date2Str(item.getCreationTime()));
			headView.setVisibility(View.VISIBLE);
		} else {
			// A recycled row may still show a heading from an earlier position, so it is hidden
			// explicitly.
			headView.setVisibility(View.GONE);
		}
		viewHolderHelper.setText(R.id.order_no, item.getOrderNo())
						.setText(R.id.comment, item.getComment())
						.setText(R.id.amount, NumberFormatUtil.coin2Str(item.getTotalAmount()))
						.setText(R.id.business_unit_name, item.getBusinessUnitName());
	}

}
