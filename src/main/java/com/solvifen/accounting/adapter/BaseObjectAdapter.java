/*
 * Base list adapter for name rows. Every row inflates item_name_base, gets a coloured circle
 * chosen by position, and has its two action views wired to the child click listener. Colour
 * drawables are cached per colour slot and shared by every row that lands on that slot.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bravilor.core.adapter.BaseListAdapter;
import com.bravilor.core.adapter.ViewHolder;
import com.solvifen.accounting.R;

import java.util.List;

/**
 * Subclasses call super.bindView to get the colour circle and the edit and delete click wiring.
 */
public class BaseObjectAdapter<T> extends BaseListAdapter<T>
{
	private final int[] colors = new int[] {R.color.c_e7708d, R.color.c_5cc1f2, R.color.c_ef6ac8, R.color.c_e76e6f, R.color.c_6fdc87};

	/**
	 * Keyed by colour index 0 to 4, so each adapter creates at most five drawables.
	 */
	private SparseArray<Drawable> drawableCache = new SparseArray<Drawable>();

	public BaseObjectAdapter(Context context, List<T> data)
	{
		super(context, data);
	}

	@Override
	protected View createView(int position, ViewGroup parent)
	{
		return inflater.inflate(R.layout.item_name_base, parent, false);
	}

	@Override
	protected void bindView(ViewHolder viewHolder, T item, int position)
	{
		// Position 7 gives 7 % 5 = 2, the third colour.
		int index = position % colors.length;
		Drawable circleDrawable = drawableCache.get(index);
		if (circleDrawable == null)
		{
			Resources res = inflater.getContext().getResources();
			circleDrawable = new ColorDrawable(res.getColor(colors[index]));
			drawableCache.put(index, circleDrawable);
		}

		ImageView ivFirst = (ImageView) viewHolder.getViewHolderHelper().obtainView(R.id.iv_first);
		ivFirst.setImageDrawable(circleDrawable);
		// The edit and delete actions both report clicks through the child click listener.
		viewHolder.getViewHolderHelper().setChildClickListener(R.id.partner_action1, R.id.partner_action2);
	}
}
