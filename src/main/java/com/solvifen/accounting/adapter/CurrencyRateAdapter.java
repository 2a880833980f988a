/*
 * Shows currency exchange rates. The constructor builds a map once from a string-array resource,
 * and both currency codes of a rate are turned into display names through it.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;
import android.view.View;

import com.bravilor.core.adapter.ViewHolder;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.CurrencyRateMngBO;
import com.solvifen.accounting.util.DateUtil;

import java.util.HashMap;
import java.util.List;

public class CurrencyRateAdapter extends BaseObjectAdapter<CurrencyRateMngBO> {
	
	private HashMap<String, String> currencyNames = new HashMap<String, String>();

	public CurrencyRateAdapter(Context c, List<CurrencyRateMngBO> beans) {
		super(c, beans);
		
		String[] currencyArr = c.getResources().getStringArray(R.array.currency_define);
		for(String currencyStr : currencyArr){
			String[] values = currencyStr.split("_");
			currencyNames.put(values[0], values[1]);
		}
	}
	
	@Override
	protected void bindView(ViewHolder holder, CurrencyRateMngBO item, int position) {
		// The text is name, "-", name, ": " and the rate. A code missing from the map prints as
		// "null" through string concatenation. The avatar is hidden and the two action buttons go
		// to child-click handling.
		holder.getViewHolderHelper().setText(R.id.name, currencyNames.get(item.getThisCurrency()) + "-" 
					+ currencyNames.get(item.getOppositeCurrency()) + ": " + item.getRate())
				.setText(R.id.comment, "更新时间: " + DateUtil.date2Str(item.getStartTime()))
				.setChildClickListener(R.id.partner_action1, R.id.partner_action2)
				.setVisibility(R.id.avatar, View.GONE);
	}

}
