/*
 * Pages through income/expense types of one kind, using CommonListViewFragment's shared items list
 * and refresher. The kind comes from the "type" argument when arguments exist, otherwise from the
 * host activity's intent. getDataFromServer sends the last loaded item's id as the paging cursor,
 * and onSuccess replaces or appends items. doAction opens the editor for a new entry with request
 * code 1001.
 */
package com.solvifen.accounting.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solvifen.accounting.R;
import com.solvifen.accounting.activity.SettingMngEditActivity;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.model.InOutTypeBO;

import java.util.List;

import org.json.JSONObject;

public class InOutTypeListFragment extends CommonListViewFragment<InOutTypeBO> {
    private boolean dismissTitle;
    private int listType;

    @Override
    protected void initValue() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            int type = arguments.getInt("type");
            // With arguments present, a missing or non-positive type leaves listType at 0 and the
            // intent is not consulted.
            if (type > 0) {
                listType = type;
            }
        } else {
            listType = getActivity().getIntent().getIntExtra("type", StateCode.UNKNOWN.value());
        }
        // listType must be set before the base initValue runs.
        super.initValue();
    }

    @Override
    void initState() {
        // setDismissTitle has to be called before initState for the title bar to be hidden.
        if (dismissTitle) {
            findViewById(R.id.rl_title).setVisibility(View.GONE);
        } else {
            super.initState();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            String mTitle = bundle.getString("title");
            if (mTitle != null) {
                // A "title" argument overrides the title after the base initState has run.
                title = mTitle;
            }
        }
    }

    @Override
    public void getDataFromServer() {
        super.getDataFromServer();
        int lastItemId = 0;
        // The first page sends 0; later pages send the last item's id, so items ending with id 57
        // request what follows 57.
        if (!refresher.firstPage) {
            int size = items.size();
            if (size > 0) {
                lastItemId = items.get(size - 1).getId();
            }
        }
        apiClient.getSettingMngData(lastItemId, listType, this);
    }

    public void setDismissTitle(boolean dismissTitle) {
        this.dismissTitle = dismissTitle;
    }

    @Override
    public void doAction() {
        startActivityForResult(SettingMngEditActivity.newIntent(context, title, listType), 1001);
    }

    @Override
    public void onSuccess(int stateCode, JSONObject ret, Object requestParams, String api) {
        super.onSuccess(stateCode, ret, requestParams, api);
        if (api.equals("books/%s/settings/inoutTypes")) {
            String payload = ret.optString("payload");
            List<InOutTypeBO> data = JSON.parseArray(payload, InOutTypeBO.class);
            // A page shorter than 20 is taken as the last one; a full page of 20 leaves further
            // loading allowed.
            if (data.size() < 20) {
                refresher.noMoreData = true;
            }
            if (refresher.firstPage) {
                items.clear();
            }
            items.addAll(data);
            displayItems(data);
            // Cleared only after the replace-or-append choice, so every later page appends.
            refresher.firstPage = false;
        }
    }
}
