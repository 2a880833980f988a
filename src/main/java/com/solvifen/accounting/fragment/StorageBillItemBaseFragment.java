/*
 * Supplies the shared frame for the storage bill and item lists: a refreshable list, a title taken
 * from the host activity's "title" extra, and a filter button in the title bar. initValue reads
 * the "activityType" extra, creates the SwipeRefreshHelper and starts with an empty StorageFilter.
 * The filter button opens StorageFilterActivity, and an OK result with request code 1000 replaces
 * the filter and restarts loading through the refresher. Subclasses own the adapter and the actual
 * request.
 */
package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.solvifen.accounting.R;
import com.solvifen.accounting.activity.StorageFilterActivity;
import com.solvifen.accounting.util.DataLoader;
import com.solvifen.accounting.util.DrawableUtils;
import com.solvifen.accounting.util.SwipeRefreshHelper;

public class StorageBillItemBaseFragment extends BaseTitleFragment implements DataLoader
{
	@Bind(R.id.lvListView)
	ListView					lvListView;
	@Bind(R.id.swipeRefreshLayout)
	SwipeRefreshLayout	swipeRefreshLayout;
	
	protected int						activityType;
	protected SwipeRefreshHelper	refresher;
	/**
	 * Sent with every list request; it starts empty and is only replaced by a result from the
	 * filter screen.
	 */
	protected CostTransferFragment.StorageFilter	filter;
	
	@Override
	void doAction()
	{
		// Request code 1000 is the one onActivityResult matches to read back the filter.
		startActivityForResult(new Intent(context, StorageFilterActivity.class), 1000);
	}
	
	@Override
	protected int getContentView()
	{
		return R.layout.storage_bill_base_fragment;
	}
	
	@Override
	public void getDataFromServer()
	{
		// Only sets the refresh state; subclasses call this and then send the request themselves.
		refresher.setRefresh();
	}
	
	@Override
	protected void initValue()
	{
		// Falls back to -1 when the host activity was started without an "activityType" extra.
		activityType = getActivity().getIntent().getIntExtra("activityType", -1);
		refresher = new SwipeRefreshHelper(swipeRefreshLayout, this);
		
		filter = new CostTransferFragment.StorageFilter();
	}
	
	@Override
	void initState()
	{
		String title = getActivity().getIntent().getStringExtra("title");
		titleView.setText(title);
		// The filter icon goes to the left of the action button's text.
		actionButton.setCompoundDrawables(DrawableUtils.genDrawable(context, R.drawable.filter_icon), null, null, null);
		actionButton.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);
		if(resultCode == Activity.RESULT_OK){
			if (requestCode == 1000)
			{
				// The new filter takes effect from the first page, since onRefresh starts loading
				// again.
				filter = intent.getParcelableExtra("filter");
				refresher.onRefresh();
			}
		} 
	}
}
