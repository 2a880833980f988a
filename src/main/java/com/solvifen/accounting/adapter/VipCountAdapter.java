/*
 * Shows one row per VIP level: "VIP " followed by the level, plus the available user count
 * formatted into the available_user_count string resource.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.bravilor.core.adapter.BaseListAdapter;
import com.bravilor.core.adapter.ViewHolder;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.VipBO;

import java.util.List;

public class VipCountAdapter extends BaseListAdapter<VipBO> {

	public VipCountAdapter(Context c, List<VipBO> beans) {
		super(c, beans);
	}
	
	@Override
	protected View createView(int position, ViewGroup parent) {
		return inflater.inflate(R.layout.item_vip_count, parent, false);
	}

	@Override
	protected void bindView(ViewHolder holder, VipBO vipBO, int position) {
		// Resources come from the inflater's context on every bind. The format string must accept
		// whatever type getAvailableUserCount returns.
		Resources res = inflater.getContext().getResources();
		
		holder.getViewHolderHelper().setText(R.id.item_name, "VIP " + vipBO.getVipLevel())
			.setText(R.id.description, String.format(res.getString(R.string.available_user_count), vipBO.getAvailableUserCount()));
		
	}

}
