/*
 * Base for paged pick lists of MngBO records. The records are kept in items, and their names,
 * shown by a SimpleStringAdapter, in names. Subclasses fetch pages and pass each one to
 * displayItems, which appends the names. SwipeRefreshHelper drives refresh and load-more through
 * this fragment as its DataLoader. Tapping a row returns that record to the calling activity as
 * the obj extra with RESULT_OK, and a record returned under request 1001 is put at the top of both
 * lists. Success, error and failure responses all stop the refresh spinner.
 */
package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.bravilor.core.adapter.ItemClickListener;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.adapter.SimpleStringAdapter;
import com.solvifen.accounting.model.MngBO;
import com.solvifen.accounting.util.DataLoader;
import com.solvifen.accounting.util.DrawableUtils;
import com.solvifen.accounting.util.SwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class CommonListViewFragment<T extends MngBO> extends BaseTitleFragment
		implements AdapterView.OnItemClickListener, ItemClickListener, DataLoader {
	@Bind(R.id.lv_listView)
	ListView lvListView;
	@Bind(R.id.refresh_layout)
	SwipeRefreshLayout swipeRefreshLayout;

	private SimpleStringAdapter adapter;

	/**
	 * Must stay parallel to items: row i shows the name of items.get(i), which onItemClick relies
	 * on.
	 */
	private List<String> names = new ArrayList<>();
	protected List<T> items = new ArrayList<>();
	protected SparseArray<Boolean> checkedItems = new SparseArray<>();

	protected SwipeRefreshHelper refresher;
	protected String title;

	protected void addNames(List<String> more) {
		// On the first page the old names are replaced rather than appended, matching a refresh.
		if (refresher.firstPage) {
			names.clear();
		}
		names.addAll(more);
		adapter.notifyDataSetChanged();
	}

	protected List<String> extractNames(List<T> page) {
		List<String> results = new ArrayList<>();
		for (T mngBO : page) {
			results.add(mngBO.getName());
		}
		return results;
	}

	protected void addNameToTop(String name) {
		names.add(0, name);
		lvListView.smoothScrollToPosition(0);
		adapter.notifyDataSetChanged();
	}

	/**
	 * An empty page also shows a toast. An empty first page clears the shown names, as the
	 * subclasses clear items.
	 */
	protected void displayItems(List<T> page) {
		if (page.size() == 0) {
			ToastUtil.t("没有更多的数据了");
		}
		addNames(extractNames(page));
	}

	@Override
	public void doAction() {
		super.doAction();
	}

	@Override
	protected int getContentView() {
		return R.layout.fragment_setting_mng_listview;
	}

	@Override
	public void getDataFromServer() {
		// Subclasses call this before sending their own request.
		refresher.setRefresh();
	}

	@Override
	public void onItemChildClickListener(View view, int position) {

	}

	@Override
	public boolean onItemChildLongClickListener(View view, int position) {
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions at or past items.size() are ignored, so only taps on a loaded record return a
		// result.
		if (position < items.size()) {
			Intent intent = getActivity().getIntent();
			intent.putExtra("obj", items.get(position));
			getActivity().setResult(Activity.RESULT_OK, intent);
			getActivity().finish();
		}
	}

	@Override
	protected void initValue() {
		Intent intent = getActivity().getIntent();
		title = intent.getStringExtra("title");

		adapter = new SimpleStringAdapter(context, names);
		adapter.setItemClickListener(this);
		lvListView.setAdapter(adapter);
		lvListView.setOnItemClickListener(this);

		refresher = new SwipeRefreshHelper(swipeRefreshLayout, this);
		// The refresher must exist before onRefresh, since getDataFromServer, addNames and
		// onLoadMore read its firstPage and noMoreData flags.
		refresher.onRefresh();
	}

	@Override
	void initState() {
		if (!TextUtils.isEmpty(title)) {
			// An empty title leaves the title view as it is; otherwise it reads select followed by
			// the title.
			titleView.setText("选择" + title);
		}
		// The action button shows an add icon; the subclass's doAction decides what it opens.
		actionButton.setCompoundDrawables(DrawableUtils.genDrawable(context, R
				.drawable.icon_add), null, null, null);
		actionButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The new record goes to index 0 of both items and names, so positions stay aligned.
		if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
			T mngBO = data.getParcelableExtra("obj");
			items.add(0, mngBO);
			addNameToTop(mngBO.getName());
		}
	}

	@Override
	public void onError(int status, String message, Object tag, String requestKey) {
		super.onError(status, message, tag, requestKey);
		// Errors and failures also stop the spinner, so the list does not stay in the refreshing
		// state.
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onFailure(int status, JSONObject response, Object tag, String requestKey) {
		super.onFailure(status, response, tag, requestKey);
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onLoadMore() {
		// Once a short page has set noMoreData, further load-more calls do nothing.
		if (!refresher.noMoreData) {
			getDataFromServer();
		}
	}

	@Override
	public void onSuccess(int status, JSONObject response, Object tag, String requestKey) {
		super.onSuccess(status, response, tag, requestKey);
		swipeRefreshLayout.setRefreshing(false);
	}

}
