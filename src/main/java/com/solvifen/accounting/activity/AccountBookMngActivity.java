/*
 * Lists the user's account books with pull-to-refresh and paging, and lets the user add, edit,
 * delete or mark one as default. Server results arrive in onSuccess and are told apart by tag: GET
 * pages fill accountBooks, DEL removes the matching book, and "uc/users" records the new default.
 * Add and edit open AccountBookEditActivity for a result, and onActivityResult inserts or replaces
 * the returned book. The adapter shares the accountBooks list, so each change is followed by
 * notifyDataSetChanged.
 */
package com.solvifen.accounting.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bravilor.core.adapter.ItemClickListener;
import com.bravilor.core.util.DialogUtil;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.adapter.AccountBookAdapter;
import com.solvifen.accounting.model.AccountBookBO;
import com.solvifen.accounting.model.UserBO;
import com.solvifen.accounting.util.DataLoader;
import com.solvifen.accounting.util.SwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 账本管理
 */
public class AccountBookMngActivity extends BaseTitleActivity implements AdapterView.OnItemClickListener, ItemClickListener, DataLoader {

	@Bind(R.id.lv_content)
	ListView lvListView;

	@Bind(R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;

	/**
	 * Request tags are passed with each API call and matched in onSuccess to tell a list page from
	 * a delete.
	 */
	private final String actionGet = "GET";

	private final String actionDel = "DEL";

	/**
	 * Request codes for AccountBookEditActivity; onActivityResult uses them to choose between
	 * replacing and inserting.
	 */
	private final int editRequestCode = 1000;

	private final int addRequestCode = 1001;

	private SwipeRefreshHelper refresher;

	private AccountBookAdapter adapter;

	/**
	 * Backing list handed to the adapter in initValue; it is changed in place and never
	 * reassigned, so the adapter keeps seeing it.
	 */
	List<AccountBookBO> accountBooks = new ArrayList<AccountBookBO>();

	@Override
	void initTitle() {
		titleView.setText(R.string.account_book_mng);
	}

	@Override
	int getContentView() {
		return R.layout.activity_account_book_mng_detail;
	}

	@Override
	public void getDataFromServer() {
		// Paging cursor: 0 on the first page, otherwise the id of the last loaded book. For
		// example, after 20 books it is the 20th book's id, and it stays 0 if the list is empty.
		int id = 0;
		refresher.setRefresh();
		if (!refresher.firstPage) {
			int size = accountBooks.size();
			if (size > 0)
				id = accountBooks.get(size - 1).getId();
		}
		apiClient.getAccountBooks(id, actionGet, this);
	}

	@Override
	void initValue() {
		// 底部添加记录
		View footerView = LayoutInflater.from(this).inflate(R.layout.footer_add, null, false);
		TextView tvAddRecord = (TextView) footerView.findViewById(R.id.tv_add_record);
		tvAddRecord.setText(R.string.add_account_book);

		tvAddRecord.setOnClickListener(this);
		// Added before setAdapter, which older ListView versions require for footers.
		lvListView.addFooterView(footerView);

		// 列表
		adapter = new AccountBookAdapter(this, accountBooks);
		adapter.setItemClickListener(this);
		lvListView.setAdapter(adapter);
		lvListView.setOnItemClickListener(this);

		// 下拉刷新
		refresher = new SwipeRefreshHelper(swipeRefreshLayout, this);
		refresher.onRefresh();
	}

	@Override
	void initViewById() {
		ButterKnife.bind(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (data != null) {
				AccountBookBO accountBook = data.getParcelableExtra("accountBook");
				// For an edit, the book with the same id is replaced in place; if none matches,
				// the list is unchanged.
				if (requestCode == editRequestCode) {
					int id = accountBook.getId();
					int size = accountBooks.size();
					for (int i = 0; i < size; i++) {
						if (id == accountBooks.get(i).getId()) {
							accountBooks.set(i, accountBook);
							break;
						}
					}
				} else if (requestCode == addRequestCode) {
					accountBooks.add(0, accountBook);
					lvListView.smoothScrollToPosition(0);
				}
				adapter.notifyDataSetChanged();
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_add_record:
			AccountBookEditActivity.startActivity(this, null, addRequestCode);
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	public void onError(int errno, String errmsg, Object bizData, String tag) {
		super.onError(errno, errmsg, bizData, tag);
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onFailure(int statusCode, JSONObject errorResponse, Object bizData, String tag) {
		super.onFailure(statusCode, errorResponse, bizData, tag);
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onItemChildClickListener(View v, int position) {
		switch (v.getId()) {
		case R.id.ib_delete:
			// The session's default book cannot be deleted. Otherwise the list changes only once
			// the DEL response reaches onSuccess.
			if (accountBooks.get(position).getId() == session.getUserDefaultBookId()) {
				ToastUtil.t("默认账本不能删除");
				return;
			}
			// The loading dialog is dismissed by BaseActivity's onSuccess, onError or onFailure,
			// all reached through super.
			showLoading();
			apiClient.delAccountBook(accountBooks.get(position).getId(), actionDel, this);
			break;
		case R.id.ib_edit:
			AccountBookEditActivity.startActivity(this, accountBooks.get(position), editRequestCode);
			break;
		}
	}

	@Override
	public boolean onItemChildLongClickListener(View v, int position) {
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Tapping a book offers to make it the default, and the confirm button hands the position
		// to AccountBookSelectListener.
		if (accountBooks.get(position).getId() == session.getUserDefaultBookId()) {
			ToastUtil.t("当前账本以为默认账本");
			return;
		}
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle("账本设置").setMessage("是否将[" + accountBooks.get(position).getName() + "]设置为默认账本")
				.setPositiveButton("确定", new AccountBookSelectListener(this, position)).setNegativeButton("取消", new DismissDialogListener(this)).create();
		DialogUtil.dialogTitleLineColor(this, dialog);
		dialog.show();
	}

	@Override
	public void onLoadMore() {
		// noMoreData is set in onSuccess when a page holds fewer than 20 books, which stops
		// further loads.
		if (!refresher.noMoreData) {
			getDataFromServer();
		}
	}

	@Override
	public void onSuccess(int statusCode, JSONObject response, Object bizData, String tag) {
		super.onSuccess(statusCode, response, bizData, tag);
		swipeRefreshLayout.setRefreshing(false);
		// "uc/users" answers the set-default request. The returned user's default book id is
		// stored in session.
		if (tag.equals("uc/users")) {
			UserBO user = (UserBO) bizData;
			if (user != null) {
				int id = user.getDefaultBookId();
				session.setUserDefaultBookId(id);
				ToastUtil.t("默认账本设置成功");
			}
		} else {
			if (tag.equals(actionGet)) {
				List<AccountBookBO> newData = JSON.parseArray(response.optString("payload"), AccountBookBO.class);
				int size = newData.size();
				// A page shorter than 20 is taken as the last. For example, 13 books sets
				// noMoreData and still appends them, while 0 books shows a toast and returns
				// before clearing or notifying, so the rows already shown stay.
				if (size < 20) {
					refresher.noMoreData = true;
					if (size == 0) {
						ToastUtil.t("当前数据为空");
						return;
					}
				}
				// Only the first page replaces the list. firstPage is then cleared, so later pages
				// append and getDataFromServer sends the last id.
				if (refresher.firstPage) {
					accountBooks.clear();
				}
				refresher.firstPage = false;
				accountBooks.addAll(newData);
			} else if (tag.equals(actionDel)) {
				// The Integer is unboxed for the comparison, and only the first book with that id
				// is removed.
				Integer id = (Integer) bizData;
				int size = accountBooks.size();
				for (int i = 0; i < size; i++) {
					if (id == accountBooks.get(i).getId()) {
						accountBooks.remove(i);
						break;
					}
				}
			}
			adapter.notifyDataSetChanged();
		}
	}
}
