/*
 * Provides a refreshable list screen for managing one kind of setting, configured by the "title"
 * and "type" fragment arguments. initValue reads those arguments, adds a footer with an "add"
 * button that opens SettingMngEditActivity, and wraps the swipe container in a SwipeRefreshHelper
 * that calls back into this fragment as its DataLoader. Tapping an item child either sends a
 * delete request keyed by getItemId or goes to the onItemAction hook; both hooks do nothing useful
 * here and are meant to be overridden. Every server callback stops the refresh spinner after the
 * base handling. initValue needs the views bound and the arguments set beforehand.
 */
package com.solvifen.accounting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bravilor.core.adapter.ItemClickListener;
import com.solvifen.accounting.R;
import com.solvifen.accounting.activity.SettingMngEditActivity;
import com.solvifen.accounting.util.DataLoader;
import com.solvifen.accounting.util.SwipeRefreshHelper;

import org.json.JSONObject;

public class SettingMngBaseFragment extends BaseTitleFragment implements ItemClickListener, DataLoader
{
	@Bind(R.id.lvListView)
	ListView			lvListView;
	@Bind(R.id.swipeRefreshLayout)
	SwipeRefreshLayout	swipeRefreshLayout;
	
	/**
	 * Name of the managed kind, taken from the "title" argument; it labels the footer button and
	 * the title bar.
	 */
	protected String	title;
	/**
	 * Value of the "type" argument; it is passed on both to the edit screen and to the delete
	 * request.
	 */
	protected int		fragmentType;
	protected SwipeRefreshHelper listRefresher;
	private View					footerView;
	
	@Override
	protected int getContentView()
	{
		return R.layout.setting_mng_base_fragment;
	}
	
	@Override
	public void getDataFromServer()
	{
		// Only puts the refresh helper into its refreshing state; this class issues no list
		// request of its own.
		listRefresher.setRefresh();
	}
	
	/**
	 * Maps a list position to the id sent in the delete request; this default returns 0 for every
	 * position.
	 */
	protected int getItemId(int position)
	{
		return 0;
	}
	
	public View getFooterView()
	{
		return footerView;
	}
	
	@Override
	protected void initValue()
	{
		Bundle bundle = getArguments();
		title = bundle.getString("title");
		fragmentType = bundle.getInt("type");
		// The footer is inflated without a parent because addFooterView attaches it to the list
		// below.
		footerView = LayoutInflater.from(context).inflate(R.layout.list_footer_view, null, false);
		TextView tvEnter = (TextView) footerView.findViewById(R.id.btnEnter);
		// The button label is "新增" plus the title, so a title of "部门" gives "新增部门".
		tvEnter.setText("新增" + title);
		tvEnter.setOnClickListener(this);
		lvListView.addFooterView(footerView);
		listRefresher = new SwipeRefreshHelper(swipeRefreshLayout, this);
	}
	
	@Override
	void initState()
	{
		// The title bar shows the title followed by "管理", e.g. "部门管理".
		titleView.setText(title + "管理");
	}
	
	/**
	 * Opens the edit screen for a new entry, with the title and type passed
	 * through as extras.
	 */
	protected void addEntry()
	{
		Intent intent = SettingMngEditActivity.newIntent(context, title, fragmentType);
		// The edit screen starts with request code 1001; this class has no onActivityResult of its
		// own to handle the reply.
		startActivityForResult(intent, 1001);
	}
	
	@Override
	public void onClick(View view)
	{
		// Only the footer button is handled here; any other view id falls through to the base
		// click handling.
		if (view.getId() == R.id.btnEnter)
		{
			addEntry();
		} else
		{
			super.onClick(view);
		}
	}
	
	@Override
	public void onError(int code, String message, Object tag, String requestKey)
	{
		super.onError(code, message, tag, requestKey);
		// The spinner is stopped on errors too, so a failed request does not leave the list
		// looking busy.
		swipeRefreshLayout.setRefreshing(false);
	}
	
	@Override
	public void onFailure(int code, JSONObject response, Object tag, String requestKey)
	{
		super.onFailure(code, response, tag, requestKey);
		swipeRefreshLayout.setRefreshing(false);
	}
	
	/**
	 * Hook for the partner_action1 child view; empty here.
	 */
	protected void onItemAction(int position)
	{
		
	}
	
	@Override
	public void onItemChildClickListener(View view, int position)
	{
		if (view.getId() == R.id.partner_action2)
		{
			// The loading dialog goes up before the request, and this fragment is passed as the
			// callback, so the outcome arrives in onSuccess, onError or onFailure.
			showLoadingDialog();
            this.apiClient.delSettingMngData(this.fragmentType , this.getItemId(position) , "DEL" , this);
		} else if (view.getId() == R.id.partner_action1){
			this.onItemAction(position);
		}
	}
	
	@Override
	public boolean onItemChildLongClickListener(View view, int position)
	{
		return false;
	}
	
	@Override
	public void onLoadMore()
	{
		// Once the helper has flagged the end of the data, further scrolling sends no request.
		if(!listRefresher.noMoreData){
		     getDataFromServer();
		}
	}
	
	@Override
	public void onSuccess(int code, JSONObject json, Object tag, String apiUrl)
	{
		super.onSuccess(code, json, tag, apiUrl);
		swipeRefreshLayout.setRefreshing(false);
	}
}
