/*
 * Shows a current VIP level and its validity period, built from two string resources plus the
 * item's level and end time.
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
import com.solvifen.accounting.util.DateUtil;

import java.util.List;

public class VipLevelAdapter extends BaseListAdapter<VipBO> {

	public VipLevelAdapter(Context c, List<VipBO> beans) {
		super(c, beans);
	}
	
	@Override
	protected View createView(int position, ViewGroup parent) {
		return inflater.inflate(R.layout.item_vip_level, parent, false);
	}

	@Override
	protected void bindView(ViewHolder holder, VipBO vipBO, int position) {
		Resources res = inflater.getContext().getResources();
		// Only the level and the end time come from the item. The period starts with the fixed
		// literal "今日起至" after the vip_from_to string, and the end date is formatted with the
		// pattern "yyyy.MM.dd".
		holder.getViewHolderHelper().setText(R.id.vip_level, res.getString(R.string.now_vip_level) + vipBO.getVipLevel())
				.setText(R.id.start_date, res.getString(R.string.vip_from_to) + "今日起至" + DateUtil.date2Str(vipBO.getEndTime(), "yyyy.MM.dd"));
	}

}
