/*
 * Builds one text row per string. When hasLogoIcon is on, the table suffix "表" is appended to each
 * string; otherwise the string is shown unchanged.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bravilor.core.adapter.BaseListAdapter;
import com.bravilor.core.adapter.ViewHolder;
import com.solvifen.accounting.R;

import java.util.List;

public class StringListAdapter extends BaseListAdapter<String>
{
	/**
	 * Five entries, all the same drawable.
	 */
	private final int[] logoIcons = {R.drawable.account_icon_form,
			R.drawable.account_icon_form,
			R.drawable.account_icon_form,
			R.drawable.account_icon_form,
			R.drawable.account_icon_form};

	/**
	 * Defaults to false; call setHasLogoIcon(true) before binding to get the suffixed text.
	 */
	private boolean hasLogoIcon;

	public StringListAdapter(Context context, List<String> data)
	{
		super(context, data);
	}

	@Override
	protected View createView(int position, ViewGroup parent)
	{
		return inflater.inflate(R.layout.item_string_list, parent, false);
	}

	@Override
	protected void bindView(ViewHolder holder, String item, int position)
	{
		if (hasLogoIcon)
		{
			int index = position % logoIcons.length;
			// Example: with the flag on, the item "月" is shown as "月表".
			holder.getViewHolderHelper().setText(R.id.tv_info, item + "表");
		} else
			holder.getViewHolderHelper().setText(R.id.tv_info, item);
	}

	public void setHasLogoIcon(boolean hasLogoIcon)
	{
		this.hasLogoIcon = hasLogoIcon;
	}
}
