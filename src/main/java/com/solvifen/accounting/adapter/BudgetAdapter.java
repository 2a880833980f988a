/*
 * Shows one budget line per row: the in/out type name, the planned amount, the actual amount and a
 * percentage. The planned-amount cell goes to the base adapter's child-click handling.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bravilor.core.adapter.BaseListAdapter;
import com.bravilor.core.adapter.ViewHolder;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.BudgetBO;
import com.solvifen.accounting.util.NumberFormatUtil;

import java.util.List;

public class BudgetAdapter extends BaseListAdapter<BudgetBO> {

	public BudgetAdapter(Context c, List<BudgetBO> beans) {
		super(c, beans);
	}
	
	@Override
	protected View createView(int position, ViewGroup parent) {
		return inflater.inflate(R.layout.item_budget, parent, false);
	}

	@Override
	protected void bindView(ViewHolder holder, BudgetBO item, int position) {
		double plannedAmount = item.getPlannedAmount();
		
		// A planned amount of zero or less shows "N/A" instead of a number. The percent passes
		// through NumberFormatUtil.valueSplit before "%" is appended.
		holder.getViewHolderHelper().setText(R.id.account_type, item.getInoutTypeName())
					.setText(R.id.account_balance, plannedAmount > 0 ? NumberFormatUtil.coin2Str(plannedAmount) : "N/A")
					.setText(R.id.available_balance, NumberFormatUtil.coin2Str(item.getActualAmount()))
					.setText(R.id.percent, NumberFormatUtil.valueSplit(item.getPercent()) + "%")
					.setChildClickListener(R.id.account_balance);
	}
	
}
