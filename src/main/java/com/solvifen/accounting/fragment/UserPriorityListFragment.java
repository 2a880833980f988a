/*
 * Pages the user permission list from the server into the shared items list. Each request sends
 * the id of the last loaded item. Each matching reply refreshes or extends items and hands the new
 * entries to displayItems.
 */
package com.solvifen.accounting.fragment;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.model.UserPriorityMngBO;

import java.util.List;

import org.json.JSONObject;

public class UserPriorityListFragment extends CommonListViewFragment<UserPriorityMngBO> {
    @Override
    public void getDataFromServer() {
        super.getDataFromServer();

        // The first page sends 0, and later pages send the id of the last loaded entry; for
        // example, with ids 4 and 9 loaded, 9 is sent.
        int lastId = 0;
        if (!refresher.firstPage) {
            if (items.size() > 0) {
                lastId = items.get(items.size() - 1).getId();
            }
        }

        apiClient.getSettingMngData(lastId, StateCode.USER_PRIORITY.value(), this);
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
        // Replies are matched against the unformatted URL template, so any other reply is left to
        // the base class.
        if (requestUrl.equals("books/%s/settings/permissions")) {

            List<UserPriorityMngBO> entries = JSON.parseArray(jsonObject.optString("payload"), UserPriorityMngBO.class);

            // A page with fewer than 20 entries, for example 12, marks the end of the list.
            if (entries.size() < 20) {
                refresher.noMoreData = true;
            }
            // On a first page the old items are dropped before the new ones are added.
            if (refresher.firstPage) {
                items.clear();
            }
            items.addAll(entries);
            displayItems(entries);
            refresher.firstPage = false;
        }
    }
}
