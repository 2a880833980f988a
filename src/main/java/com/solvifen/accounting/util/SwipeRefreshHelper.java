/*
 * Connects a SwipeRefreshLayout to a DataLoader and holds paging state shared with it. onRefresh
 * resets firstPage and noMoreData, then asks the loader for data. The loader's response handler
 * updates both flags.
 */
package com.solvifen.accounting.util;

import android.support.v4.widget.SwipeRefreshLayout;

import com.solvifen.accounting.R;

public class SwipeRefreshHelper implements SwipeRefreshLayout.OnRefreshListener {
	SwipeRefreshLayout swipeRefreshLayout;
	/** 下次返回的数据是否为第一页（需替换现有列表） */
	public boolean firstPage = true;
	/** 是否已没有更多数据 */
	public boolean noMoreData = true;

	private DataLoader loader;

	public SwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout, DataLoader loader) {
		this.swipeRefreshLayout = swipeRefreshLayout;
		swipeRefreshLayout.setColorSchemeResources(R.color.theme_color);
		swipeRefreshLayout.setOnRefreshListener(this);
		this.loader = loader;
	}

	@Override
	public void onRefresh() {
		if (loader != null) {
			firstPage = true;
			noMoreData = false;
			loader.getDataFromServer();
		}
	}
	
	/**
	 * Posting defers setRefreshing to the view's queue, so it runs after the work that is
	 * currently running.
	 */
	public final void setRefresh() {
		swipeRefreshLayout.post(new RefreshRunnable(this));
	}
}
