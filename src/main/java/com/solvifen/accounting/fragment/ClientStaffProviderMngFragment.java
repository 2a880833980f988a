package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.activity.SettingMngEditActivity;
import com.solvifen.accounting.adapter.ClientStaffAdapter;
import com.solvifen.accounting.model.ClientStaffProviderMngBO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Settings management list. Edits come back under request code 1000 and additions under 1001.
 */
public class ClientStaffProviderMngFragment extends SettingMngBaseFragment {

	private List<ClientStaffProviderMngBO> items = new ArrayList<>();
	private ClientStaffAdapter adapter;

	@Override
	protected int getItemId(int pos) {
		return items.get(pos).getId();
	}

	@Override
	protected void onItemAction(int pos) {
		Intent intent = SettingMngEditActivity.startActivity(context, title, fragmentType);
		intent.putExtra("obj", items.get(pos));
		startActivityForResult(intent, 1000);
	}

	@Override
	public void getDataFromServer() {
		super.getDataFromServer();
		int lastId = 0;
		// The next page is requested after the id of the last loaded item. 0 fetches from the
		// start.
		if (!listRefresher.firstPage) {
			int size = items.size();
			if (size > 0) {
				ClientStaffProviderMngBO mngBO = items.get(size - 1);
				lastId = mngBO.getId();
			}
		}

		apiClient.getSettingMngData(lastId, fragmentType, this);
	}

	@Override
	protected void initValue() {
		super.initValue();
		// The adapter must exist before the first refresh, because onSuccess notifies it.
		adapter = new ClientStaffAdapter(context, items);
		adapter.setItemClickListener(this);
		lvListView.setAdapter(adapter);

		listRefresher.onRefresh();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			ClientStaffProviderMngBO mngBO = data.getParcelableExtra("obj");
			if (mngBO != null) {
				// The edited record replaces the entry with the same id. If no entry matches, the
				// list is left unchanged.
				if (requestCode == 1000) {//edit
					int id = mngBO.getId();
					int size = items.size();
					for (int i = 0; i < size; i++) {
						if (id == items.get(i).getId()) {
							items.set(i, mngBO);
							break;
						}
					}
				} else if (requestCode == 1001) {//add
					// New records are shown at the top and scrolled into view.
					items.add(0, mngBO);
					lvListView.smoothScrollToPosition(0);
				}
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onSuccess(int status, JSONObject response, Object tag, String requestKey) {
		super.onSuccess(status, response, tag, requestKey);
		// The list request is recognised by its route template used as the request key.
		if (requestKey.equals("books/%s/settings/people")) {
			List<ClientStaffProviderMngBO> list = JSON.parseArray(
					response.optString("payload"), ClientStaffProviderMngBO.class);
			int size = list.size();
			// Pages hold 20 items. A shorter page stops further loading, and an empty one also
			// shows a toast.
			if (size < 20) {
				listRefresher.noMoreData = true;
				if (size == 0) {
					ToastUtil.t("没有更多的数据了");
				}
			}
			if (listRefresher.firstPage) {
				items.clear();
			}
			// firstPage is cleared after the list is reset, so later pages append.
			listRefresher.firstPage = false;
			items.addAll(list);
		} else if (requestKey.equals("DEL")) {
			// For DEL, the tag holds the id of the removed record.
			Integer id = (Integer) tag;
			int size = items.size();
			for (int i = 0; i < size; i++) {
				if (id == items.get(i).getId()) {
					items.remove(i);
					break;
				}
			}
		}
		adapter.notifyDataSetChanged();
	}
}
