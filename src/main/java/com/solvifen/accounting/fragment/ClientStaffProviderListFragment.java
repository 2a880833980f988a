package com.solvifen.accounting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solvifen.accounting.R;
import com.solvifen.accounting.activity.SettingMngEditActivity;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.model.ClientStaffProviderMngBO;

import java.util.List;

import org.json.JSONObject;

/**
 * Picker list of records. Tapping a row returns that record to the caller through the base class's
 * onItemClick.
 */
public class ClientStaffProviderListFragment extends CommonListViewFragment<ClientStaffProviderMngBO> {
	private int type;
	private boolean dismissTitle;

	@Override
	public void doAction() {
		// 1001 is the add request code that CommonListViewFragment.onActivityResult handles by
		// inserting the new record at the top.
		startActivityForResult(SettingMngEditActivity.startActivity(context, title, type), 1001);
	}

	@Override
	public void getDataFromServer() {
		super.getDataFromServer();
		// Paging is keyed by the id of the last loaded item. 0 requests the first page.
		int lastId = 0;
		if (!refresher.firstPage) {
			int size = items.size();
			if (size > 0) {
				ClientStaffProviderMngBO staff = items.get(size - 1);
				lastId = staff.getId();
			}
		}
		apiClient.getSettingMngData(lastId, type, this);
	}

	@Override
	protected void initValue() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			int argType = bundle.getInt("type");
			// A zero or negative type in the arguments keeps the current value. The intent's type
			// is read only when there are no arguments.
			if (argType > 0) {
				type = argType;
			}
		} else {
			Intent intent = getActivity().getIntent();
			type = intent.getIntExtra("type", StateCode.UNKNOWN.value());
		}
		// super.initValue triggers the first load, so type has to be set before this call.
		super.initValue();
	}

	@Override
	void initState() {
		// The argument title is taken first, so the title bar shows it.
		Bundle bundle = getArguments();
		if (bundle != null) {
			String argTitle = bundle.getString("title");
			if (argTitle != null) {
				title = argTitle;
			}
		}
		if (dismissTitle) {
			findViewById(R.id.top_layout).setVisibility(View.GONE);
		} else {
			super.initState();
		}
	}

	@Override
	public void onSuccess(int status, JSONObject response, Object tag, String requestKey) {
		super.onSuccess(status, response, tag, requestKey);
		List<ClientStaffProviderMngBO> list = JSON.parseArray(
				response.optString("payload"), ClientStaffProviderMngBO.class);
		// Pages hold 20 items, so a shorter page means the end has been reached.
		if (list.size() < 20) {
			refresher.noMoreData = true;
		}
		if (refresher.firstPage) {
			items.clear();
		}
		items.addAll(list);
		displayItems(list);
		refresher.firstPage = false;
	}

	public void setDismissTitle(boolean dismissTitle) {
		this.dismissTitle = dismissTitle;
	}
}
