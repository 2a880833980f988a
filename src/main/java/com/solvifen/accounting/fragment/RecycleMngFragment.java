/*
 * Shows recycle bin entries in a swipe list, loaded page by page from the server with a filter
 * chosen in SettingFilterActivity, and lets each entry be deleted or restored from the swipe menu.
 * getDataFromServer sends the id of the last loaded entry as the start of the next page. onSuccess
 * tells the responses apart by requestUrl: a list page is appended, or replaces the list on the
 * first page, while a "DEL" or "RECYCLE" response removes the entry whose id arrives as the tag.
 * The adapter shares recycleList and is notified after every response.
 */
package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.bravilor.core.util.ToastUtil;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solvifen.accounting.activity.SettingFilterActivity;
import com.solvifen.accounting.adapter.RecycleAdapter;
import com.solvifen.accounting.model.RecycleMngBO;
import com.solvifen.accounting.model.SettingFilterBO;
import com.solvifen.accounting.util.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RecycleMngFragment extends SettingMngBaseFragment {

	private RecycleAdapter recycleAdapter;
	private SettingFilterBO settingFilter;
	private final String recycleType = "RECYCLE";
	private List<RecycleMngBO> recycleList = new ArrayList();

	/*
	 * 从回收站删除
	 * @param position
     */
	void deleteItem(int position) {
		showLoadingDialog();
		// position must be a valid index into recycleList; its id is sent with "DEL", the string
		// onSuccess matches to drop the row.
		apiClient.delData(recycleList.get(position).getId(), "DEL", this);
	}

	/*
	 * 从回收站恢复
	 * @param position
     */
	void recycleItem(int position) {
		showLoadingDialog();
		// Works like deleteItem but sends "RECYCLE"; onSuccess removes the entry from this list in
		// both cases.
		apiClient.recycleData(recycleList.get(position).getId(), "RECYCLE", this);
	}

	@Override
	protected int getContentView() {
		return 2130968679;
	}

	@Override
	void initState() {
		super.initState();
		Drawable drawable = DrawableUtils.genDrawable(context,2130837637);
		actionButton.setCompoundDrawables(drawable, null, null, null);
		actionButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void initValue() {
		super.initValue();

		recycleAdapter = new RecycleAdapter(context, recycleList);
		recycleAdapter.setItemClickListener(this);
		lvListView.setAdapter(recycleAdapter);

		settingFilter = new SettingFilterBO();

		lvListView.removeFooterView(getFooterView());

		initSwipeMenu();

		// 刷新数据
		listRefresher.onRefresh();
	}

	/*
	 * 启用FilterActivity
     */
	@Override
	void doAction() {
		Intent intent = new Intent(context, SettingFilterActivity.class);
		intent.putExtra("type", fragmentType);
		// Request code 1000 is the one onActivityResult checks before taking the returned filter.
		startActivityForResult(intent, 1000);
	}

	/*
	 * 从服务器获取数据
	 *
     */
	@Override
	public void getDataFromServer() {
		super.getDataFromServer();
		int startIndex = 0;
		// The first page starts at 0. Later pages start from the id of the last loaded entry, e.g.
		// a last id of 57 gives startIndex 57, and an empty list falls back to 0.
		if(!listRefresher.firstPage) {
			int size = recycleList.size();
			if(size > 0) {
				RecycleMngBO lastItem = recycleList.get(size - 1);// 最后一条数据
				startIndex = lastItem.getId();
			}
		}
		apiClient.getSettingMngDataByFilter(startIndex, fragmentType, settingFilter, this);
	}

	@Override
	public void onSuccess(int statusCode, JSONObject response, Object tag, String requestUrl) {
		super.onSuccess(statusCode, response, tag, requestUrl);
		
		if(requestUrl.equals("books/%s/settings/recycleBin")) {
			List<RecycleMngBO> list = JSON.parseArray(response.optString("payload"), RecycleMngBO.class);
			int size = list.size();
			// Fewer than 20 entries marks the end of the data, e.g. 13 entries sets noMoreData and
			// are still appended; an empty page also shows a toast.
			if(size < 20) {
				listRefresher.noMoreData = true;
				if(size == 0) {
					ToastUtil.t("没有更多的数据了");
				}
			}
			if(listRefresher.firstPage) {
				// A first page replaces the list instead of adding to it, and later responses then
				// append.
				recycleList.clear();
			}
			listRefresher.firstPage = false;
			recycleList.addAll(list);
		}else if(requestUrl.equals("RECYCLE")){
			// 删除某项
			int id = (Integer) tag;
			int size = recycleList.size();
			for(int index = 0; index < size; index++) {
				// Only the first entry with the matching id is removed; an id not in the list
				// leaves it unchanged.
				if(id == recycleList.get(index).getId()) {
					recycleList.remove(index);
					break;
				}
			}
		}else if(requestUrl.equals("DEL")) {
			// 删除某项
			int id = (Integer) tag;
			int size = recycleList.size();
			for(int index = 0; index < size; index++) {
				if(id == recycleList.get(index).getId()) {
					recycleList.remove(index);
					break;
				}
			}
		}
		// Runs after every success, including request URLs this method does not handle.
		recycleAdapter.notifyDataSetChanged();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// super runs for every result; only an OK result for request 1000 replaces the filter and
		// reloads through listRefresher.
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == Activity.RESULT_OK) {
			switch(requestCode) {
				case 1000:// 接收筛选对象
					settingFilter = data.getParcelableExtra("filter");
					listRefresher.onRefresh();
					break;
			}
		}
	}

	private void initSwipeMenu() {
		// lvListView must be a SwipeMenuListView for these casts to succeed; the creator and the
		// click listener both receive this fragment.
		RecycleMenuCreator recycleMenuCreator = new RecycleMenuCreator(this);
		((SwipeMenuListView)lvListView).setMenuCreator(recycleMenuCreator);

		RecycleMenuItemClickListener recycleMenuItemClickListener = new RecycleMenuItemClickListener(this);
		((SwipeMenuListView)lvListView).setOnMenuItemClickListener(
				recycleMenuItemClickListener);
	}
}
