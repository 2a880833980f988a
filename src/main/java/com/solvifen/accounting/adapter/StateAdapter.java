/*
 * Shows state settings as a list with three section titles and state rows between them. Title rows
 * use item_roles_title and show only the item title. Other rows get a colour swatch, title and
 * description, plus the matching StateCode tagged on their state box, whose clicks go to the child
 * click listener. The mapping from row to StateCode skips the titles above each row.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bravilor.core.adapter.BaseListAdapter;
import com.bravilor.core.adapter.ViewHolder;
import com.bravilor.core.adapter.ViewHolderHelper;
import com.solvifen.accounting.R;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.model.SettingItem;

import java.util.Arrays;
import java.util.List;

public class StateAdapter extends BaseListAdapter<SettingItem>
{
	private final int[] colors = new int[] {R.color.c_e7708d, R.color.c_5cc1f2, R.color.c_ef6ac8, R.color.c_e76e6f, R.color.c_6fdc87};
	private List<StateCode> states;

	public StateAdapter(Context context, List<SettingItem> data)
	{
		super(context, data);
		// Holds the StateCode values in declaration order; state rows index into it in that same
		// order.
		states = Arrays.asList(StateCode.values());
	}

	@Override
	public int getViewTypeCount()
	{
		// 两种类型
		return 2;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Positions 0, 6 and 11 are section titles (type 0). createView and bindView must
		// test the same positions.
		if (position == 0 || position == 6 || position == 11)
			return 0;
		return 1;
	}

	@Override
	protected View createView(int position, ViewGroup parent)
	{
		if (position == 0 || position == 6 || position == 11)
			return inflater.inflate(R.layout.item_roles_title, parent, false);
		else
			return inflater.inflate(R.layout.item_roles, parent, false);
	}

	@Override
	protected void bindView(ViewHolder viewHolder, SettingItem item, int position)
	{
		if (position == 0 || position == 6 || position == 11)
		{
			viewHolder.getViewHolderHelper().setText(R.id.tv_company, item.getTitle());
		}
		else
		{
			ViewHolderHelper vhh = viewHolder.getViewHolderHelper();
			Resources res = inflater.getContext().getResources();
			int index = position % colors.length;
			ImageView circle = (ImageView) vhh.obtainView(R.id.iv_role_circle);
			circle.setBackgroundColor(res.getColor(colors[index]));
			vhh.setText(R.id.tv_first, item.getTitle()).setText(R.id.tv_role_list, item.getDesc());
			int stateIndex;
			// Subtract the titles above the row: position 3 gives index 2, position 8 gives 6, and
			// position 12 gives 9.
			if (position > 0 && position < 6)
			{
				stateIndex = position - 1;
			}
			else if (position > 6 && position < 11)
			{
				stateIndex = position - 2;
			}
			else
			{
				stateIndex = position - 3;
			}
			vhh.setTag(R.id.state_box, states.get(stateIndex));
			vhh.setChildClickListener(R.id.state_box);
		}
	}
}
