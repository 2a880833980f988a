/*
 * Lists storages fetched page by page into the shared items list, and its action opens
 * DepotEditActivity. Each reply under the storage request key is appended and displayed, and a
 * short page marks the end.
 */
package com.solvifen.accounting.fragment;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solvifen.accounting.R;
import com.solvifen.accounting.activity.DepotEditActivity;
import com.solvifen.accounting.model.DepotBO;

import java.util.List;

import org.json.JSONObject;

/**
 * 仓库列表
 */
public class DepotListFragment extends CommonListViewFragment<DepotBO> {
    /**
     * When set before initState, the rl_title bar is hidden instead of showing the base title.
     */
    private boolean dismissTitle;
    @Override
    public void doAction() {
        Intent intent=new Intent(context, DepotEditActivity.class);
        // Opens the edit screen for a result under request code 1001.
        startActivityForResult(intent,1001);
    }
    @Override
    public void getDataFromServer() {
        super.getDataFromServer();
        int fromId=0;
        // The page cursor is 0 at first, then the last loaded storage's id.
        if(!refresher.firstPage){
            int size=items.size();
            if(size>0)
                fromId=items.get(size-1).getId();
        }
        // The endpoint string is also the request key that onSuccess compares against, so both must
        // stay identical.
        apiClient.getDepot(fromId,"books/%s/inventory/storage",this);
    }

    @Override
    void initState() {
        if(dismissTitle)
            findViewById(R.id.rl_title).setVisibility(View.GONE);
        else
            super.initState();
    }

    @Override
    public void onSuccess(int code, JSONObject response, Object tag, String requestKey) {
        super.onSuccess(code, response, tag, requestKey);
        if (requestKey.equals("books/%s/inventory/storage")) {
            List<DepotBO> list = JSON.parseArray(response.optString("payload"), DepotBO.class);
            // Fewer than 20 storages marks the last page.
            if(list.size()<20)
                refresher.noMoreData=true;
            if(refresher.firstPage)
                items.clear();
            items.addAll(list);
            displayItems(list);
            refresher.firstPage=false;
        }
    }

    public void setDismissTitle(boolean dismissTitle) {
        this.dismissTitle = dismissTitle;
    }
}
