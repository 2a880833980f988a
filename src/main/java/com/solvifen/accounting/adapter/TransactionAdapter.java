/*
 * Lists transactions with a 1-based row number, comment, in/out type name and formatted amount. A
 * date heading shows on the first row and wherever the year, month or day of a row's creation time
 * is lower than that of the row above.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bravilor.core.adapter.BaseListAdapter;
import com.bravilor.core.adapter.ViewHolder;
import com.bravilor.core.adapter.ViewHolderHelper;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.TransactionBO;
import com.solvifen.accounting.util.DateUtil;
import com.solvifen.accounting.util.NumberFormatUtil;

import java.util.List;

public class TransactionAdapter extends BaseListAdapter<TransactionBO> {

	public TransactionAdapter(Context c, List<TransactionBO> beans) {
		super(c, beans);
	}
	
	/**
	 * 是否以日期标题来分组
	 */
	private boolean showDateHeader(int position){
		TransactionBO bean = getItem(position);
		// Position 0 gets 0 as the previous time, but the position == 0 test returns true before
		// that value is used.
		long previousTime = position > 0 ? getItem(position - 1).getCreationTime() : 0;
		long time = bean.getCreationTime();
		
		// Year, month and day are each compared on their own, so this expects newest-first order.
		// A previous day of 5 and a current day of 4 give a heading, and an equal date gives none.
		// In oldest-first order, a later day alone shows no heading.
		return (position == 0 || DateUtil.getYear(previousTime) > DateUtil.getYear(time) || 
				DateUtil.getMonth(previousTime) > DateUtil.getMonth(time) || 
				DateUtil.getDay(previousTime) > DateUtil.getDay(time));
	}

	@Override
	protected View createView(int position, ViewGroup parent) {
		return inflater.inflate(R.layout.item_bill, parent, false);
	}

	@Override
	protected void bindView(ViewHolder holder, TransactionBO item, int position) {
		ViewHolderHelper viewHolderHelper = holder.getViewHolderHelper();
		View headView = viewHolderHelper.obtainView(R.id.head_line);
		if(showDateHeader(position)){
			viewHolderHelper.setText(R.id.first_head, DateUtil.date2Str(item.getCreationTime()));
			headView.setVisibility(View.VISIBLE);
		} else {
			headView.setVisibility(View.GONE);
		}
		// The row number is the position plus one, so the first row shows 1.
		viewHolderHelper.setText(R.id.bill_no, String.valueOf(position + 1));
		viewHolderHelper.setText(R.id.comment, item.getComment());
		viewHolderHelper.setText(R.id.account_type, item.getInoutTypeName());
		viewHolderHelper.setText(R.id.amount, NumberFormatUtil.coin2Str(item.getAmount()));
	}

}
