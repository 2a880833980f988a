package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.activity.SettingMngEditActivity;
import com.solvifen.accounting.adapter.AccountAdapter;
import com.solvifen.accounting.model.AccountMngBO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Add and edit happen in SettingMngEditActivity; the changed account returns through
 * onActivityResult as "obj".
 */
public class AccountMngFragment extends SettingMngBaseFragment {

	private AccountAdapter adapter;
	private List<AccountMngBO> accounts = new ArrayList<>();

	@Override
	protected int getItemId(int position) {
		return accounts.get(position).getId();
	}

	@Override
	protected void onItemAction(int position) {
		Intent intent = SettingMngEditActivity.startActivity(context, title,
				fragmentType);
		AccountMngBO account = accounts.get(position);
		intent.putExtra("obj", account);
		// 1000 marks an edit; onActivityResult also treats 1001 as an add.
		startActivityForResult(intent, 1000);

	}

	@Override
	public void getDataFromServer() {
		super.getDataFromServer();

		// The cursor is the id of the last account; 0 requests the first page or is sent when the
		// list is empty.
		int pageLastId = 0;
		if (!listRefresher.firstPage) {
			int size = accounts.size();
			if (size > 0) {
				pageLastId = accounts.get(size - 1).getId();
			}
		}
		apiClient.getSettingMngData(pageLastId, fragmentType, this);
	}

	@Override
	public void initValue() {
		super.initValue();

		adapter = new AccountAdapter(context, accounts);
		adapter.setItemClickListener(this);
		lvListView.setAdapter(adapter);
		listRefresher.onRefresh();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			AccountMngBO account = data.getParcelableExtra("obj");
			if (account != null) {
				switch (requestCode) {
				case 1001: // 添加
					// A new account goes to the top, then the list scrolls there.
					accounts.add(0, account);
					lvListView.smoothScrollToPosition(0);
					break;
				case 1000: // 修改
					// An edited account replaces the entry with the same id; if no id matches, the
					// list is unchanged.
					int id = account.getId();
					for (int i = 0, size = accounts.size(); i < size; i++) {
						if (id == accounts.get(i).getId()) {
							accounts.set(i, account);
							break;
						}
					}
					break;
				}
			}
			// The list is refreshed on any RESULT_OK, even when no "obj" came back.
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onSuccess(int code, JSONObject response, Object tag,
			String requestKey) {
		super.onSuccess(code, response, tag, requestKey);
		if (requestKey.equals("books/%s/settings/accounts")) {
			List<AccountMngBO> list = JSON.parseArray(
					response.optString("payload"), AccountMngBO.class);
			int size = list.size();
			// Pages hold 20 items; a shorter page ends paging, and an empty one also shows a
			// toast.
			if (size < 20) {
				listRefresher.noMoreData = true;
				if (size == 0) {
					ToastUtil.t("没有更多的数据了");
				}
			}
			if (listRefresher.firstPage) {
				accounts.clear();
			}
			listRefresher.firstPage = false;
			accounts.addAll(list);
		} else if (requestKey.equals("DEL")) {
			// For "DEL", tag carries the deleted account's id.
			int id = (int) tag;
			for (int i = 0, size = accounts.size(); i < size; i++) {
				if (id == accounts.get(i).getId()) {
					accounts.remove(i);
					break;
				}
			}
		}
		// Runs after every successful reply, including ones neither branch handles.
		adapter.notifyDataSetChanged();
	}

}
