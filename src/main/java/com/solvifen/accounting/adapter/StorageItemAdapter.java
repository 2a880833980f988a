/*
 * Lists storage entries grouped by day. A date heading shows on the first row and wherever the
 * formatted creation date changes from the row above. Every row then shows the order number, the
 * item name in the comment view, and the item count.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bravilor.core.adapter.BaseListAdapter;
import com.bravilor.core.adapter.ViewHolder;
import com.bravilor.core.adapter.ViewHolderHelper;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.StorageItemsBO;
import com.solvifen.accounting.util.DateUtil;
import com.solvifen.accounting.util.NumberFormatUtil;

import java.util.List;

public class StorageItemAdapter extends BaseListAdapter<StorageItemsBO> {

	public StorageItemAdapter(Context c, List<StorageItemsBO> beans) {
		super(c, beans);
	}
	
	/**
	 * 是否以日期标题来分组
	 */
	private boolean showDateHeader(int position){
		StorageItemsBO bean = getItem(position);
		// A new calendar day, as the header shows it, starts a group, whether the list runs oldest
		// or newest first.
		boolean newDay = position > 0 && !DateUtil.date2Str(bean.getCreationTime()).equals(DateUtil.date2Str(getItem(position-1).getCreationTime()));
		
		// Position 0 never reads a previous item, because position > 0 is tested first. Example:
		// dates that format as D1, D2, D2 give headings at positions 0 and 1.
		return (position == 0 || newDay);
	}

	@Override
	protected View createView(int position, ViewGroup parent) {
		return inflater.inflate(R.layout.item_storage_order, parent, false);
	}

	@Override
	protected void bindView(ViewHolder holder, StorageItemsBO item, int position) {
		ViewHolderHelper viewHolderHelper = holder.getViewHolderHelper();
		View headView = viewHolderHelper.obtainView(R.id.head_line);
		if(showDateHeader(position)){
			viewHolderHelper.setText(R.id.first_head, DateUtil.date2Str(item.getCreationTime()));
			headView.setVisibility(View.VISIBLE);
		} else {
			// A recycled row may still show an earlier heading, so it is hidden explicitly.
			headView.setVisibility(View.GONE);
		}
		// The item count is a whole number (an Integer).
		viewHolderHelper.setText(R.id.order_no, item.getOrderNo())
						.setText(R.id.comment, item.getItemName())
						.setText(R.id.item_count, NumberFormatUtil.coin2Str(item.getItemCount().intValue()));
	}

}
