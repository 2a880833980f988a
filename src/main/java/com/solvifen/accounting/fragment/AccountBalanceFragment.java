/*
 * Shows a paged list of account balances with pull-to-refresh. initValue wires the adapter and a
 * SwipeRefreshHelper, whose onRefresh calls getDataFromServer. The result arrives in onSuccess,
 * onError or onFailure, and each of them stops the refresh spinner. The accounts list is shared
 * with the adapter, so it is changed in place and the adapter is then notified.
 */
package com.solvifen.accounting.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.solvifen.accounting.R;
import com.solvifen.accounting.adapter.AccountBalanceAdapter;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.model.AccountMngBO;
import com.solvifen.accounting.util.DataLoader;
import com.solvifen.accounting.util.SwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AccountBalanceFragment extends BaseTitleFragment implements DataLoader {

	/** 内容视图 */
	@Bind(R.id.lvListView)
	ListView lvListView;

	/** 刷新控件 */
	@Bind(R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;

	private AccountBalanceAdapter adapter;
	private List<AccountMngBO> accounts = new ArrayList<>();

	private SwipeRefreshHelper refreshHelper;

	@Override
	public int getContentView() {
		return R.layout.fragment_account_balance;
	}

	@Override
	public void getDataFromServer() {
		refreshHelper.setRefresh();

		// The first page is requested with 0. Later pages pass the id of the last loaded account;
		// for example, 20 loaded rows whose last id is 57 give 57.
		int pageLastId = 0;
		if (!refreshHelper.firstPage) {
			int size = accounts.size();
			if (size > 0) {
				pageLastId = accounts.get(size - 1).getId();
			}
		}
		apiClient.getSettingMngData(pageLastId, StateCode.ACCOUNT.value(), this);
	}

	@Override
	public void initValue() {
		adapter = new AccountBalanceAdapter(context, accounts);
		lvListView.setAdapter(adapter);

		// The helper must exist before onRefresh, since getDataFromServer calls setRefresh on it.
		refreshHelper = new SwipeRefreshHelper(swipeRefreshLayout, this);
		refreshHelper.onRefresh();
	}

	@Override
	void initState() {
		titleView.setText("账户余额表");
	}

	@Override
	public void onError(int code, String message, Object tag, String requestKey) {
		super.onError(code, message, tag, requestKey);
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onFailure(int code, JSONObject response, Object tag, String requestKey) {
		super.onFailure(code, response, tag, requestKey);
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onSuccess(int code, JSONObject response, Object tag, String requestKey) {
		super.onSuccess(code, response, tag, requestKey);
		swipeRefreshLayout.setRefreshing(false);
		// 获取账户余额数据
		if (requestKey.equals("books/%s/settings/accounts")) {
			List<AccountMngBO> list = JSON.parseArray(response.optString("payload"), AccountMngBO.class);
			// A page shorter than 20 items is taken as the last one.
			if (list.size() < 20) {
				refreshHelper.noMoreData = true;
			}
			// On a refresh, old rows are dropped only here, once new data is in hand, so the list
			// stays filled while loading.
			if (refreshHelper.firstPage) {
				accounts.clear();
			}
			refreshHelper.firstPage = false;
			accounts.addAll(list);
			adapter.notifyDataSetChanged();
		}
	}
}
