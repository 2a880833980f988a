/*
 * Shows one account per row: its name, type detail name, currency display name and formatted
 * balance. The constructor builds a map from currency code to display name once, from a
 * string-array resource, and each bind looks up the item's currency code in that map.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bravilor.core.adapter.BaseListAdapter;
import com.bravilor.core.adapter.ViewHolder;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.AccountMngBO;
import com.solvifen.accounting.util.NumberFormatUtil;

import java.util.HashMap;
import java.util.List;

public class AccountBalanceAdapter extends BaseListAdapter<AccountMngBO> {
	
	/**
	 * Maps currency code to display name; filled only in the constructor and read on every bind.
	 */
	private HashMap<String, String> currencyNames = new HashMap<String, String>();

	public AccountBalanceAdapter(Context c, List<AccountMngBO> beans) {
		super(c, beans);
		
		String[] currencyArr = c.getResources().getStringArray(R.array.currency_define);
		for(String currencyStr : currencyArr){
			// Each entry must contain an underscore, or values[1] throws
			// ArrayIndexOutOfBoundsException. Text before the first underscore becomes the key and
			// text up to the next one becomes the name; a repeated code keeps the last entry's
			// name.
			String[] values = currencyStr.split("_");
			currencyNames.put(values[0], values[1]);
		}
	}

	@Override
	protected View createView(int position, ViewGroup parent) {
		return inflater.inflate(R.layout.item_account, parent, false);
	}

	@Override
	protected void bindView(ViewHolder holder, AccountMngBO item, int position) {
		holder.getViewHolderHelper().setText(R.id.item_name, item.getName())
					.setText(R.id.account_type, item.getTypeDetailName())
					.setText(R.id.user_status, currencyNames.get(item.getCurrency()))
					.setText(R.id.user_partner, NumberFormatUtil.coin2Str(item.getBalance()));
	}

}
