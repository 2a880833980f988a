/*
 * Lists account-type totals under an asset heading and a liability heading. A row's heading block
 * is shown at position 0 and wherever the type property differs from the row above, so assets
 * (type property 1) must come before liabilities (2). Row icons and colors are built once in the
 * constructor and picked per row from the type property.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravilor.core.adapter.BaseListAdapter;
import com.bravilor.core.adapter.ViewHolder;
import com.bravilor.core.adapter.ViewHolderHelper;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.AccountTypeStat;
import com.solvifen.accounting.util.DrawableUtils;
import com.solvifen.accounting.util.NumberFormatUtil;

import java.util.List;

public class AssetLiabilityAdapter extends BaseListAdapter<AccountTypeStat> {
	
	/**
	 * Shared by every asset or liability row, so they are built once here rather than on each
	 * bind.
	 */
	private Drawable assetIcon, liabilityIcon;
	private int assetColor, liabilityColor;

	public AssetLiabilityAdapter(Context c, List<AccountTypeStat> list) {
		super(c, list);
		
		assetIcon = DrawableUtils.genDrawable(c, R.drawable.ic_card);
		assetColor = Color.parseColor("#226bd4");
		
		liabilityIcon = DrawableUtils.genDrawable(c, R.drawable.ic_finance);
		liabilityColor = Color.parseColor("#e43e30");
	}

	@Override
	protected View createView(int position, ViewGroup parent) {
		return inflater.inflate(R.layout.item_asset_liability, parent, false);
	}

	@Override
	protected void bindView(ViewHolder holder, AccountTypeStat item, int position) {
		ViewHolderHelper helper = holder.getViewHolderHelper();
		LinearLayout head = (LinearLayout) helper.obtainView(R.id.type_head);
		TextView labelView = (TextView) helper.obtainView(R.id.name);
		View line = helper.obtainView(R.id.type_break);
		
		TextView typeView = (TextView) helper.obtainView(R.id.item_name);
		TextView valView = (TextView) helper.obtainView(R.id.amount);
		
		// Position 0 always gets the asset heading with the divider hidden, whatever its type
		// property is.
		if(position == 0){//资产
			labelView.setText("资产");
			labelView.setTextColor(assetColor);
			labelView.setCompoundDrawables(DrawableUtils.genDrawable(inflater.getContext(), R.drawable.ic_desktop_windows), null, null, null);
			line.setVisibility(View.GONE);
			head.setVisibility(View.VISIBLE);
		} else if (item.getTypeProperty() != getItem(position-1).getTypeProperty()){
			labelView.setText("负债");
			labelView.setTextColor(liabilityColor);
			labelView.setCompoundDrawables(DrawableUtils.genDrawable(inflater.getContext(), R.drawable.ic_script), null, null, null);
			line.setVisibility(View.VISIBLE);
			head.setVisibility(View.VISIBLE);
		} else {
			// Rows are recycled, so the heading must be hidden explicitly here.
			head.setVisibility(View.GONE);
		}
		
		// Signs are dropped: assets show the absolute income and liabilities the absolute expense.
		// A property other than 1 or 2 sets neither the icon, the color nor the amount.
		if(item.getTypeProperty() == 1){//资产
			typeView.setCompoundDrawables(assetIcon, null, null, null);
			valView.setTextColor(assetColor);
			valView.setText(NumberFormatUtil.coin2Str(Math.abs(item.getIncome())));
		} else if (item.getTypeProperty() == 2){//负债
			typeView.setCompoundDrawables(liabilityIcon, null, null, null);
			valView.setTextColor(liabilityColor);
			valView.setText(NumberFormatUtil.coin2Str(Math.abs(item.getExpense())));
		}
		
		typeView.setText(item.getAccountTypeName());
	}
	
}
