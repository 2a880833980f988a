/*
 * Lists transaction bills, each with a dotted creation date, its comment, and the written-off
 * amount over the total. The compact flag is fixed at construction and only decides whether newly
 * inflated rows get extra padding.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bravilor.core.ValidationUtil;
import com.bravilor.core.adapter.BaseListAdapter;
import com.bravilor.core.adapter.ViewHolder;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.TransactionBillBO;
import com.solvifen.accounting.util.DateUtil;

import java.util.List;

public class TransactionBillAdapter extends BaseListAdapter<TransactionBillBO> {
	
	private boolean compact;

	public TransactionBillAdapter(Context c, List<TransactionBillBO> beans, boolean compact) {
		super(c, beans);
		this.compact = compact;
	}
	
	@Override
	protected View createView(int position, ViewGroup parent) {
		View view = inflater.inflate(R.layout.item_transaction_bill, parent, false);
		if(!compact){
			// Padding is set once per inflated view, not on each bind: 8dp left and right and 12dp
			// top and bottom, converted with dpToPx.
			view.setPadding(ValidationUtil.dpToPx(8), ValidationUtil.dpToPx(12), ValidationUtil.dpToPx(8), ValidationUtil.dpToPx(12));
		}
		return view;
	}

	@Override
	protected void bindView(ViewHolder holder, TransactionBillBO item, int position) {
		long creationTime = item.getCreationTime();
		// Date parts are joined with dots as DateUtil returns them, with no padding added here.
		// The amounts drop their sign and skip NumberFormatUtil, so -30 and -100 show as 30 and
		// 100 joined by a slash.
		holder.getViewHolderHelper()
			.setText(R.id.first_head, DateUtil.getYear(creationTime) + "." + DateUtil.getMonth(creationTime) + "." + DateUtil.getDay(creationTime))
			.setText(R.id.description, item.getComment())
			.setText(R.id.write_off_amount, Math.abs(item.getWriteOffAmount()) + "/" + Math.abs(item.getTotalAmount()));
	}

}
