/*
 * Shows user priority entries: the name with the phone in parentheses, the job after a fixed
 * "职务权限: " label, no avatar, and two action buttons for child clicks.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;
import android.view.View;

import com.bravilor.core.adapter.ViewHolder;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.UserPriorityMngBO;

import java.util.List;

public class UserPriorityAdapter extends BaseObjectAdapter<UserPriorityMngBO> {

	public UserPriorityAdapter(Context c, List<UserPriorityMngBO> beans) {
		super(c, beans);
	}
	
	@Override
	protected void bindView(ViewHolder holder, UserPriorityMngBO item, int position) {
		// BaseObjectAdapter.bindView is not called here. A null phone prints as "null" inside the
		// parentheses.
		holder.getViewHolderHelper().setText(R.id.name, item.getName() + " (" + item.getPhone() +")")
				.setText(R.id.comment, "职务权限: " + item.getJob())
				.setVisibility(R.id.avatar, View.GONE)
				.setChildClickListener(R.id.partner_action1, R.id.partner_action2);
	}

}
