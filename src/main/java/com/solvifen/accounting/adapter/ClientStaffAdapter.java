/*
 * Binds ClientStaffProviderMngBO records. BaseObjectAdapter binds the row first, then the name,
 * comment and two action buttons are set.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;

import com.bravilor.core.adapter.ViewHolder;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.ClientStaffProviderMngBO;

import java.util.List;

public class ClientStaffAdapter extends BaseObjectAdapter<ClientStaffProviderMngBO> {

	public ClientStaffAdapter(Context c, List<ClientStaffProviderMngBO> beans) {
		super(c, beans);
	}
	
	@Override
	protected void bindView(ViewHolder holder, ClientStaffProviderMngBO item, int position) {
		super.bindView(holder, item, position);
		
		String phone = item.getPhone();
		// A null phone shows the name alone. Otherwise the name, ": " and the phone are shown, so
		// an empty phone still leaves a trailing ": ".
		holder.getViewHolderHelper().setText(R.id.name, item.getName() + (phone != null ? (": " + phone) : ""))
				.setText(R.id.comment, item.getComment())
				.setChildClickListener(R.id.partner_action1, R.id.partner_action2);
	}

}
