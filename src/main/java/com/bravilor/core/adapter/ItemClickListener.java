package com.bravilor.core.adapter;

import android.view.View;

/**
 * Row child clicks of a BaseListAdapter, and the request for the next page when the last row shows.
 */
public interface ItemClickListener {
	void onItemChildClickListener(View child, int position);

	boolean onItemChildLongClickListener(View child, int position);

	void onLoadMore();
}
