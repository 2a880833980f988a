/*
 * Lists depots with a name, a comment, a color swatch and a collapsible detail section. Swatch
 * colors cycle through five color resources by position. Each color becomes a ColorDrawable at
 * most once and is cached for reuse across rows. Every bind collapses the detail section and
 * attaches a new toggle listener to both the toggle icon and the label.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravilor.core.adapter.BaseListAdapter;
import com.bravilor.core.adapter.ViewHolder;
import com.bravilor.core.adapter.ViewHolderHelper;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.DepotBO;

import java.util.List;

public class DepotAdapter extends BaseListAdapter<DepotBO> {
	
	/**
	 * This order sets the cycle: positions 0 to 4 take these colors in turn, and position 5 starts
	 * over.
	 */
	private final int[] colors = new int[]{R.color.blue_200, R.color.red_300, R.color.orange_400, R.color.green_500, R.color.purple_400};
	/**
	 * Keyed by index into colors, so it holds at most five drawables, each shared by every row
	 * with that index.
	 */
	private SparseArray colorCache = new SparseArray();
	
	public DepotAdapter(Context c, List<DepotBO> beans) {
		super(c, beans);
	}
	
	@Override
	protected View createView(int position, ViewGroup parent) {
		return inflater.inflate(R.layout.item_depot, parent, false);
	}

	@Override
	protected void bindView(ViewHolder holder, DepotBO item, int position) {
		ViewHolderHelper viewHolderHelper = holder.getViewHolderHelper();
		
		viewHolderHelper.setText(R.id.depot_name, item.getName())
					.setText(R.id.depot_comment, item.getComment()).setChildClickListener(R.id.partner_action2, R.id.depot_action2);
		
		// cycle through the colors, caching one drawable per color
		int colorIndex = position%colors.length;
		// Example: position 7 gives index 7 % 5 = 2, so the row uses the orange_400 drawable,
		// which is created the first time it is needed.
		ColorDrawable colorD = (ColorDrawable) colorCache.get(colorIndex);
		if(colorD == null){
			int color = inflater.getContext().getResources().getColor(colors[colorIndex]);
			colorD = new ColorDrawable(color);
			colorCache.put(colorIndex, colorD);
		}
		
		ImageView colorView = (ImageView) viewHolderHelper.obtainView(R.id.depot_logo);
		colorView.setImageDrawable(colorD);
		
		// detail section starts collapsed; the toggle and the label expand it
		LinearLayout detail = (LinearLayout) viewHolderHelper.obtainView(R.id.depot_detail);
		// Collapsing on every bind stops a recycled row from showing another depot's expanded
		// detail. It also means any expansion is lost when the row is bound again.
		detail.setVisibility(View.GONE);
		// One listener per bind, tied to this row's detail view, serves both the toggle icon and
		// the label.
		LayoutToggleListener toggleListener = new LayoutToggleListener(this, detail);
		ImageView toggle = (ImageView) viewHolderHelper.obtainView(R.id.partner_action1);
		toggle.setOnClickListener(toggleListener);
		
		TextView label = (TextView) viewHolderHelper.obtainView(R.id.depot_label);
		label.setOnClickListener(toggleListener);
	}
	
}
