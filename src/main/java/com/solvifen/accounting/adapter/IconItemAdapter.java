/*
 * Shows ActivityItem entries in item_icon rows, each pairing an image from the item's resource id
 * with its description text.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bravilor.core.adapter.BaseListAdapter;
import com.bravilor.core.adapter.ViewHolder;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.ActivityItem;

import java.util.List;

public class IconItemAdapter extends BaseListAdapter<ActivityItem> {

	public IconItemAdapter(Context c, List<ActivityItem> beans) {
		super(c, beans);
	}

	@Override
	protected View createView(int position, ViewGroup parent) {
		return inflater.inflate(R.layout.item_icon, parent, false);
	}

	@Override
	protected void bindView(ViewHolder holder, ActivityItem item, int position) {
		// The item's resource id goes straight to the image view, so it must name an image
		// resource.
		holder.getViewHolderHelper().setImageResource(R.id.avatar, item.getResId()).
			setText(R.id.comment, item.getDesc());
	}

}
