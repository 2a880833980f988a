/*
 * Builds list rows for monthly report entries, each showing the month through a caller-set format
 * string, the net value as an amount, and the percentage followed by "%".
 */
package com.solvifen.accounting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bravilor.core.adapter.BaseListAdapter;
import com.bravilor.core.adapter.ViewHolder;
import com.bravilor.core.adapter.ViewHolderHelper;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.FormBO;
import com.solvifen.accounting.util.NumberFormatUtil;

import java.util.List;

public class FormMonthAdapter extends BaseListAdapter<FormBO>
{

	/**
	 * This must be set through setFormat before any row binds; String.format throws
	 * NullPointerException on a null format.
	 */
	private String format;

	public FormMonthAdapter(Context context, List<FormBO> data)
	{
		super(context, data);
	}

	@Override
	protected View createView(int position, ViewGroup parent)
	{
		return inflater.inflate(R.layout.item_form_month, parent, false);
	}

	@Override
	protected void bindView(ViewHolder holder, FormBO item, int position)
	{
		ViewHolderHelper vhh = holder.getViewHolderHelper();
		// The format gets the month as its only argument, so it needs one conversion matching
		// getMonth's type. Math.abs drops the sign, so −12.5 and 12.5 show the same percentage.
		vhh.setText(R.id.tv_form_month, String.format(format, item.getMonth()))
				.setText(R.id.tv_form_price, NumberFormatUtil.coin2Str(item.getNetValue()))
				.setText(R.id.tv_form_percent, NumberFormatUtil.valueSplit(Math.abs(item.getPercent())) + "%");
	}

	public void setFormat(String format)
	{
		this.format = format;
	}
}
