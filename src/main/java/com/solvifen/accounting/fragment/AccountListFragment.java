package com.solvifen.accounting.fragment;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.bravilor.core.WeakHandler;
import com.solvifen.accounting.activity.SettingMngEditActivity;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.model.AccountMngBO;

import java.util.List;

import org.json.JSONObject;

/**
 * Pages are processed on a separate thread, and the result comes back through the handler as
 * message 10.
 */
public class AccountListFragment extends CommonListViewFragment<AccountMngBO> implements Handler.Callback {

	WeakHandler handler;
	int[] availableAccountTypes;

	@Override
	public void doAction() {
		startActivityForResult(
				SettingMngEditActivity.startActivity(context, title,
						StateCode.ACCOUNT.value()),
				1001);
	}

	@Override
	public void getDataFromServer() {
		super.getDataFromServer();

		// The cursor is the id of the last item; 0 requests the first page or is sent when the
		// list is empty.
		int pageLastId = 0;
		if (!refresher.firstPage) {
			int size = items.size();
			if (size > 0) {
				pageLastId = items.get(size - 1).getId();
			}
		}
		apiClient.getSettingMngData(pageLastId, StateCode.ACCOUNT.value(), this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Message 10 carries a List<AccountMngBO>. firstPage is cleared only once that page is
		// shown, not when the reply arrives.
		if (msg.what == 10) {
			displayItems((List<AccountMngBO>) msg.obj);
			refresher.firstPage = false;
		}
		return true;
	}

	@Override
	protected void initValue() {
		handler = new WeakHandler(this);
		// The handler and the account types are set before super.initValue so both exist for
		// anything it starts.
		availableAccountTypes = getActivity().getIntent().getIntArrayExtra("availableAccountTypes");
		super.initValue();
	}

	@Override
	public void onDestroy() {
		if (handler != null) {
			// Drops pending results so no list update reaches a destroyed fragment.
			handler.removeMessages(10);
			handler = null;
		}
		super.onDestroy();
	}

	@Override
	public void onSuccess(int code, JSONObject response, Object tag,
			String requestKey) {
		super.onSuccess(code, response, tag, requestKey);
		// 获取账户收支列表
		if (requestKey.equals("books/%s/settings/accounts")) {
			List<AccountMngBO> list = JSON.parseArray(
					response.optString("payload"), AccountMngBO.class);
			if (list.size() < 20) {
				refresher.noMoreData = true;
			}
			// The clear happens on the main thread before processing, and the new page is appended
			// later through message 10.
			if (refresher.firstPage) {
				items.clear();
			}
			new Thread(new AccountListFilterTask(this, list)).start();
		}
	}
}
