/*
 * Builds a strip of month labels, each item drawn as its number followed by "月". The month equal
 * to currentMonth is shown in orange and bold, while every other month is shown in grey and not
 * bold. Each label's text view is registered for child clicks.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravilor.core.adapter.BaseListAdapter;
import com.bravilor.core.adapter.ViewHolder;
import com.bravilor.core.adapter.ViewHolderHelper;
import com.solvifen.accounting.R;

import java.util.List;

public class MonthAdapter extends BaseListAdapter<Integer>
{
	/**
	 * Left at 0 until setCurrentMonth is called, so only an item equal to 0 would be highlighted.
	 */
	private int currentMonth;

	public MonthAdapter(Context context, List<Integer> data)
	{
		super(context, data);
	}

	@Override
	protected View createView(int position, ViewGroup parent)
	{
		return inflater.inflate(R.layout.item_month, parent, false);
	}

	@Override
	protected void bindView(ViewHolder holder, Integer item, int position)
	{
		ViewHolderHelper helper = holder.getViewHolderHelper();
		TextView textView = (TextView) helper.obtainView(R.id.tv_month);
		textView.setText(item + "月");
		// The Integer item is unboxed for this comparison, so a null item throws
		// NullPointerException.
		if(currentMonth==item)
		{
			textView.setTextColor(Color.rgb(252,147,102));
			textView.getPaint().setFakeBoldText(true);
		}else
		{
			// Both branches set colour and weight, so a label never keeps the highlight from an
			// earlier bind.
			textView.setTextColor(Color.rgb(171,171,171));
			textView.getPaint().setFakeBoldText(false);
		}
		helper.setChildClickListener(R.id.tv_month);
	}

	public void setCurrentMonth(int currentMonth)
	{
		this.currentMonth = currentMonth;
	}
}
