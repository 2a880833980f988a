/*
 * Lists accounts on the shared base row: the superclass call first sets the colour circle and
 * action clicks, then the name and comment fill the first and third text views.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;

import com.bravilor.core.adapter.ViewHolder;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.AccountMngBO;

import java.util.List;

public class AccountAdapter extends BaseObjectAdapter<AccountMngBO>
{

	public AccountAdapter(Context context, List<AccountMngBO> data)
	{
		super(context, data);
	}

	@Override
	protected void bindView(ViewHolder viewHolder, AccountMngBO item, int position)
	{
		super.bindView(viewHolder, item, position);
		viewHolder.getViewHolderHelper().setText(R.id.tv_first, item.getName()).setText(R.id.tv_third, item.getComment());
	}
}
