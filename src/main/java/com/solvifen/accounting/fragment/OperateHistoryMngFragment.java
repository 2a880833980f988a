/*
 * Lists operation history records, loaded page by page with a filter. initValue sets up the
 * adapter and an empty filter, then starts a refresh. The action button opens
 * SettingFilterActivity, and an OK result for request 1003 replaces the filter and refreshes.
 * getDataFromServer sends the filter with the id of the last loaded record. onSuccess, for the
 * history key, replaces or extends historyList.
 */
package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.activity.SettingFilterActivity;
import com.solvifen.accounting.adapter.OperateHistoryAdapter;
import com.solvifen.accounting.model.OperateHistoryMngBO;
import com.solvifen.accounting.model.SettingFilterBO;
import com.solvifen.accounting.util.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OperateHistoryMngFragment extends SettingMngBaseFragment {

    private OperateHistoryAdapter adapter;
    private List<OperateHistoryMngBO> historyList = new ArrayList<>();
    private SettingFilterBO filter;

    @Override
    void doAction() {
        Intent intent = new Intent(context, SettingFilterActivity.class);
        // 1003 must match the request code checked in onActivityResult; fragmentType goes along as
        // the "type" extra.
        intent.putExtra("type", fragmentType);
        startActivityForResult(intent, 1003);
    }

    @Override
    public void getDataFromServer() {
        super.getDataFromServer();

        // When loading further pages, continue after the id of the last loaded item
        int lastItemId = 0;
        if (!listRefresher.firstPage) {
            int count = historyList.size();
            if (count > 0) {
                lastItemId = historyList.get(count - 1).getId();
            }
        }

        // lastItemId is 0 on the first page or when nothing is loaded yet.
        apiClient.getSettingMngDataByFilter(lastItemId, fragmentType, filter, this);
    }

    @Override
    protected void initValue() {
        super.initValue();

        getFooterView().setVisibility(View.GONE);

        adapter = new OperateHistoryAdapter(context, historyList);
        lvListView.setAdapter(adapter);

        // Starts as an empty filter, so the first request sends a filter object before the user
        // has picked one.
        filter = new SettingFilterBO();

        listRefresher.onRefresh();
    }

    @Override
    void initState() {
        super.initState();
        actionButton.setCompoundDrawables(DrawableUtils.genDrawable(context, R.mipmap.ic_settings_filter),
                null, null, null);
        actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK && requestCode == 1003) {
            // The returned filter replaces the old one entirely, and the refresh reloads the list
            // with it.
            filter = intent.getParcelableExtra("filter");
            listRefresher.onRefresh();
        }
    }

    @Override
    public void onSuccess(int code, JSONObject response, Object tag, String requestKey) {
        super.onSuccess(code, response, tag, requestKey);

        if (requestKey.equals("books/%s/settings/activityHistory")) {
            List<OperateHistoryMngBO> result = JSON.parseArray(response.optString("payload"), OperateHistoryMngBO.class);
            int count = result.size();
            // Fewer than 20 records ends paging. An empty page also shows a toast saying there is
            // no more data.
            if (count < 20) {
                listRefresher.noMoreData = true;
                if (count == 0)
                    ToastUtil.t("没有更多的数据了");
            }

            // The first page replaces the list and later pages append. Clearing firstPage makes
            // the next request continue after the last record's id.
            if (listRefresher.firstPage)
                historyList.clear();
            listRefresher.firstPage = false;
            historyList.addAll(result);

            adapter.notifyDataSetChanged();
        }
    }
}
