/*
 * Lists deleted records as a vertical timeline. Each row shows the record's type name and id, its
 * creation time and who deleted it, beside top and bottom line segments and two colour dots. The
 * end segments are hidden so the line starts at the first row and stops at the last. Dot colours
 * cycle through five resources by position, and the drawables are cached per colour slot, as in
 * BaseObjectAdapter.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bravilor.core.adapter.BaseListAdapter;
import com.bravilor.core.adapter.ViewHolder;
import com.bravilor.core.adapter.ViewHolderHelper;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.RecycleMngBO;
import com.solvifen.accounting.util.DateUtil;

import java.util.List;

public class RecycleAdapter extends BaseListAdapter<RecycleMngBO>
{
	private SparseArray drawableCache;
	private final int[] colors = new int[] {R.color.c_e7708d, R.color.c_5cc1f2, R.color.c_ef6ac8, R.color.c_e76e6f, R.color.c_6fdc87};

	public RecycleAdapter(Context context, List<RecycleMngBO> data)
	{
		super(context, data);
		drawableCache = new SparseArray();
	}

	@Override
	protected View createView(int position, ViewGroup parent)
	{
		return inflater.inflate(R.layout.item_recycle, parent, false);
	}

	@Override
	protected void bindView(ViewHolder viewHolder, RecycleMngBO item, int position)
	{
		ViewHolderHelper vhh = viewHolder.getViewHolderHelper();
		// With a single row, position 0 matches first, so that row hides only its top segment and
		// keeps the bottom one.
		if (position == 0)
		{
			vhh.setVisibility(R.id.v_line_top, View.INVISIBLE);
			vhh.setVisibility(R.id.v_line_bottom, View.VISIBLE);
		}
		else if (position == getCount() - 1)
		{
			vhh.setVisibility(R.id.v_line_top, View.VISIBLE);
			vhh.setVisibility(R.id.v_line_bottom, View.INVISIBLE);
		}
		else
		{
			vhh.setVisibility(R.id.v_line_top, View.VISIBLE);
			vhh.setVisibility(R.id.v_line_bottom, View.VISIBLE);
		}
		ImageView topIcon = (ImageView) vhh.obtainView(R.id.iv_icon_top);
		ImageView bottomIcon = (ImageView) vhh.obtainView(R.id.iv_icon_bottom);
		int index = position % colors.length;
		// The raw SparseArray needs this cast; the one cached drawable is set on both icons.
		ColorDrawable circleDrawable = (ColorDrawable) drawableCache.get(index);
		if (circleDrawable == null)
		{
			Resources res = inflater.getContext().getResources();
			circleDrawable = new ColorDrawable(res.getColor(colors[index]));
			drawableCache.put(index, circleDrawable);
		}
		topIcon.setImageDrawable(circleDrawable);
		bottomIcon.setImageDrawable(circleDrawable);
		vhh.setText(R.id.tv_item, item.getTypeName() + ": " + item.getItemId()).setText(R.id.tv_second, DateUtil.date2StrDetail(item.getCreationTime()))
				.setText(R.id.tv_operator, "删除人: " + item.getUidName());
	}
}
