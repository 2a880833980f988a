/*
 * Shows each string of the list as the item_name text of an item_add_account row. The string
 * itself is the list item, with no model object.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bravilor.core.adapter.BaseListAdapter;
import com.bravilor.core.adapter.ViewHolder;
import com.solvifen.accounting.R;

import java.util.List;

public class SimpleStringAdapter extends BaseListAdapter<String> {

	public SimpleStringAdapter(Context c, List<String> list) {
		super(c, list);
	}

	@Override
	protected View createView(int position, ViewGroup parent) {
		return inflater.inflate(R.layout.item_add_account, parent, false);
	}

	@Override
	protected void bindView(ViewHolder holder, String item, int position) {
		holder.getViewHolderHelper().setText(R.id.item_name, item);
	}

}
