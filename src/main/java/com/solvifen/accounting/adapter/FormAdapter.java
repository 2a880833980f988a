/*
 * Builds list rows for report entries, each showing a type name, increase, decrease and net value
 * as formatted amounts. When showTitle is on, a section header sits above the first row and above
 * every row whose form type differs from the row before it. When showTitle is off, every header is
 * hidden.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravilor.core.adapter.BaseListAdapter;
import com.bravilor.core.adapter.ViewHolder;
import com.bravilor.core.adapter.ViewHolderHelper;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.FormBO;
import com.solvifen.accounting.util.NumberFormatUtil;

import java.util.List;

public class FormAdapter extends BaseListAdapter<FormBO>
{

	/**
	 * Defaults to false; setIsShowTitle has to be called before headers appear.
	 */
	private boolean showTitle;

	public FormAdapter(Context context, List<FormBO> data)
	{
		super(context, data);
	}

	@Override
	protected View createView(int position, ViewGroup parent)
	{
		return inflater.inflate(R.layout.item_form, parent, false);
	}

	@Override
	protected void bindView(ViewHolder holder, FormBO item, int position)
	{
		ViewHolderHelper vhh = holder.getViewHolderHelper();

		vhh.setText(R.id.tv_type_name, item.getInoutTypeName())
				.setText(R.id.tv_increase, NumberFormatUtil.coin2Str(item.getIncrease()))
				.setText(R.id.tv_decrease, NumberFormatUtil.coin2Str(item.getDecrease()))
				.setText(R.id.tv_net_value, NumberFormatUtil.coin2Str(item.getNetValue()));
		LinearLayout ll = (LinearLayout) vhh.obtainView(R.id.ll_title);
		if (showTitle)
		{
			TextView tv = (TextView) vhh.obtainView(R.id.tv_name);
			// Example with form types [1,1,2,2]: row 0 shows the "收入" header, row 2 shows "支出"
			// because its type differs from row 1, and rows 1 and 3 hide the header.
			if (position == 0)
			{
				tv.setText("收入");
				tv.setBackgroundColor(Color.parseColor("#f5cb65"));
				ll.setVisibility(View.VISIBLE);
			} else
			{
				int type = item.getFormType();
				int previousType = getItem(position - 1).getFormType();
				// Any change of type shows the "支出" text, so types [1,2,1] put that header on both
				// row 1 and row 2.
				if (type != previousType)
				{
					tv.setText("支出");
					tv.setBackgroundColor(Color.parseColor("#ff6100"));
					ll.setVisibility(View.VISIBLE);
				} else
				{
					ll.setVisibility(View.GONE);
				}
			}
		}else
		{
			// Each branch sets the header's visibility, so a row's header depends only on the
			// current bind.
			ll.setVisibility(View.GONE);
		}
	}

	public void setIsShowTitle(boolean showTitle)
	{
		this.showTitle = showTitle;
	}
}
