/*
 * Loads the whole VIP privilege list in one unpaged request and shows it through a VipCountAdapter
 * backed by the shared items list. The screen title comes from the hosting activity's intent.
 */
package com.solvifen.accounting.fragment;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solvifen.accounting.adapter.VipCountAdapter;
import com.solvifen.accounting.model.VipBO;
import com.solvifen.accounting.util.SwipeRefreshHelper;

import java.util.List;

import org.json.JSONObject;

public class VIPListFragment extends CommonListViewFragment<VipBO> {

    private VipCountAdapter adapter;

    @Override
    public void getDataFromServer() {
        super.getDataFromServer();
        apiClient.getVipData(this);
    }

    @Override
    protected void initValue() {
        // Read from the activity's intent extra; when it is absent, title is null and initState
        // leaves the heading as it is.
        title = getActivity().getIntent().getStringExtra("title");
        adapter = new VipCountAdapter(context, items);
        adapter.setItemClickListener(this);
        lvListView.setAdapter(adapter);
        lvListView.setOnItemClickListener(this);
        // The refresher is created here, bound to this fragment's swipe layout, and asked to
        // refresh at once.
        refresher = new SwipeRefreshHelper(swipeRefreshLayout, this);
        refresher.onRefresh();
    }

    @Override
    void initState() {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText("选择" + title);
        }
    }

    @Override
    public void onSuccess(int what, JSONObject jsonObject, Object requestParams, String requestUrl) {
        super.onSuccess(what, jsonObject, requestParams, requestUrl);
        if (requestUrl.equals("vip/vipPrivilege")) {
            List<VipBO> vipBOs = JSON.parseArray(jsonObject.optString("payload"), VipBO.class);
            // The request is not paged, so one reply holds the whole list and there is no more data.
            refresher.noMoreData = true;
            // A first-page reply replaces the list instead of appending to it, so a
            // pull-to-refresh does not duplicate rows.
            if (refresher.firstPage) {
                items.clear();
            }
            items.addAll(vipBOs);
            adapter.notifyDataSetChanged();
            refresher.firstPage = false;
        }
    }
}
