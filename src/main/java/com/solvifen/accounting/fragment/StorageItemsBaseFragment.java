/*
 * Lists stock items with their counts in pages of 20, on top of the filter, title and refresh
 * setup of StorageBillItemBaseFragment. getDataFromServer sends the current filter, the activity
 * type and a cursor id, the id of the last loaded item or 0 for the first page. onSuccess parses
 * the "payload" array, replaces the list on a first page and appends otherwise, and marks the end
 * of the data when a page holds fewer than 20 items. initValue labels the two column headers and
 * triggers the first load through the refresher. Every response stops the spinner.
 */
package com.solvifen.accounting.fragment;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bravilor.core.adapter.ItemClickListener;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.adapter.StorageItemAdapter;
import com.solvifen.accounting.model.StorageItemsBO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StorageItemsBaseFragment extends StorageBillItemBaseFragment implements ItemClickListener
{
	protected StorageItemAdapter	adapter;
	protected List<StorageItemsBO>	items	= new ArrayList<StorageItemsBO>();
	
	@Override
	public void getDataFromServer()
	{
		super.getDataFromServer();
		// Zero is sent on a first page; later pages send the id of the last loaded item.
		int lastId = 0;
		if (!refresher.firstPage)
		{
			int count = items.size();
			if (count > 0)
			{
				// With items of ids 40, 31 and 12 loaded, 12 is sent as the cursor; an empty list
				// still sends 0.
				lastId = items.get(count - 1).getId();
			}
		}
		this.apiClient.storageByItems(filter, lastId, activityType, this);
	}
	
	@Override
	protected void initValue()
	{
		super.initValue();
		
		/* 存货名称，数量 */
		((TextView) findViewById(R.id.tvLeft)).setText(getText(R.string.name));
		((TextView) findViewById(R.id.tvRight)).setText(getText(R.string.count));
		
		adapter = new StorageItemAdapter(context, items);
		adapter.setItemClickListener(this);
		lvListView.setAdapter(adapter);
		// Starts the first page once the adapter is attached, so the results have a list to fill.
		refresher.onRefresh();
	}
	
	@Override
	public void onError(int code, String message, Object tag, String requestKey)
	{
		super.onError(code, message, tag, requestKey);
		swipeRefreshLayout.setRefreshing(false);
	}
	
	@Override
	public void onFailure(int code, JSONObject response, Object tag, String requestKey)
	{
		super.onFailure(code, response, tag, requestKey);
		swipeRefreshLayout.setRefreshing(false);
	}
	
	@Override
	public void onItemChildClickListener(View view, int position)
	{
	}
	
	@Override
	public boolean onItemChildLongClickListener(View view, int position)
	{
		return false;
	}
	
	@Override
	public void onLoadMore()
	{
		if (!refresher.noMoreData)
		{
			getDataFromServer();
		}
	}
	
	@Override
	public void onSuccess(int code, JSONObject json, Object tag, String apiUrl)
	{
		super.onSuccess(code, json, tag, apiUrl);
		swipeRefreshLayout.setRefreshing(false);
		// The check is against the path template with its "%s" placeholder, so only responses for
		// this manifest change the list.
		if (apiUrl.equals("books/%s/inventory/itemsManifest"))
		{
			List<StorageItemsBO> pageItems = JSON.parseArray(json.optString("payload"), StorageItemsBO.class);
			// A short page marks the last one: 7 items set noMoreData, and 0 items also show the
			// "没有更多的数据了" toast.
			if (pageItems.size() < 20)
			{
				refresher.noMoreData = true;
				if (pageItems.size() == 0)
				{
					ToastUtil.t("没有更多的数据了");
				}
			}
			// On a first page, including after a filter change, the old items are dropped before
			// the new ones are added.
			if (refresher.firstPage)
			{
				items.clear();
			}
			// Later calls to getDataFromServer now send the last item's id as the cursor.
			refresher.firstPage = false;
			items.addAll(pageItems);
			
			adapter.notifyDataSetChanged();
		}
	}
}
