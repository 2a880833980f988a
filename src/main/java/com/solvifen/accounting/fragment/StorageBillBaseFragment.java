/*
 * Lists delivery manifests in pages of 20 with date headers, on top of the filter, title and
 * refresh setup of StorageBillItemBaseFragment. getDataFromServer sends the current filter, the
 * activity type and a cursor id, the id of the last loaded order or 0 for the first page.
 * onSuccess parses the "payload" array, replaces the list on a first page and appends otherwise,
 * and marks the end of the data when a page has fewer than 20 orders. initValue triggers the first
 * load through the refresher. Every response stops the spinner.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.bravilor.core.adapter.ItemClickListener;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.adapter.DateHeaderAdapter;
import com.solvifen.accounting.model.OrderInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StorageBillBaseFragment extends StorageBillItemBaseFragment implements ItemClickListener
{
	protected DateHeaderAdapter	adapter;
	protected List<OrderInfo>	items	= new ArrayList<OrderInfo>();
	
	@Override
	public void getDataFromServer()
	{
		super.getDataFromServer();
		// Zero is sent on a first page; later pages send the id of the last loaded order.
		int lastId = 0;
		if (!refresher.firstPage)
		{
			int count = items.size();
			if (count > 0)
			{
				// With orders of ids 90, 75 and 57 loaded, 57 is sent as the cursor; an empty list
				// still sends 0.
				lastId = items.get(count - 1).getId();
			}
		}
		// This fragment is the callback, so the response comes back through onSuccess, onError or
		// onFailure.
		this.apiClient.storageByBill(filter, lastId, activityType, this);
	}
	
	@Override
	protected void initValue()
	{
		super.initValue();
		
		adapter = new DateHeaderAdapter(context, items);
		adapter.setItemClickListener(this);
		lvListView.setAdapter(adapter);
		// Starts the first page once the adapter is in place, so the results have a list to fill.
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
		// The check is against the path template with its "%s" placeholder, so apiUrl carries the
		// template rather than the filled path.
		if (apiUrl.equals("books/%s/inventory/deliveryManifest"))
		{
			List<OrderInfo> orders = JSON.parseArray(json.optString("payload"), OrderInfo.class);
			// A short page marks the last one: 12 orders set noMoreData, and 0 orders also show
			// the "没有更多的数据了" toast.
			if (orders.size() < 20)
			{
				refresher.noMoreData = true;
				if (orders.size() == 0)
				{
					ToastUtil.t("没有更多的数据了");
				}
			}
			// On a first page, including after a filter change, the old orders are dropped before
			// the new ones are added.
			if (refresher.firstPage)
			{
				items.clear();
			}
			refresher.firstPage = false;
			items.addAll(orders);
			
			adapter.notifyDataSetChanged();
		}
	}
	
}
