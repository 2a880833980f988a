/*
 * Lists depots in a grid that is paged from the server, and lets the user add, edit or delete
 * them. initValue sets up the adapter and the refresh helper, then loads the first page.
 * getDataFromServer and onSuccess then share the depots list and the helper's firstPage and
 * noMoreData flags to replace or append pages. Add and edit go through DepotEditActivity and come
 * back in onActivityResult, while deletes come back through onSuccess. Every path changes depots
 * in place and then notifies the adapter.
 */
package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.bravilor.core.adapter.ItemClickListener;
import com.solvifen.accounting.R;
import com.solvifen.accounting.activity.DepotEditActivity;
import com.solvifen.accounting.adapter.DepotAdapter;
import com.solvifen.accounting.model.DepotBO;
import com.solvifen.accounting.util.DataLoader;
import com.solvifen.accounting.util.SwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 仓库管理
 */
public class DepotMngFragment extends StorageBaseFragment implements View.OnClickListener, ItemClickListener, DataLoader {
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.gv_person)
    GridView gvDepot;
    @Bind(R.id.tv_add)
    TextView tvAdd;

    private DepotAdapter depotAdapter;
    private List<DepotBO> depots = new ArrayList<>();
    private SwipeRefreshHelper refreshHelper;

    @Override
    public void doActionDetail(int storageActionType, String title) {

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_depot_mng;
    }

    @Override
    public void getDataFromServer() {
        // The server gets the id of the last loaded depot as a paging mark, or 0 for the first
        // page. For example, with ids 9, 7 and 4 loaded, the next page is asked for after id 4.
        int markID = 0;
        if (!refreshHelper.firstPage){
            int size = depots.size();
            if (size > 0) {
                markID = depots.get(size - 1).getId();
            }
        }
        refreshHelper.setRefresh();
        apiClient.getDepot(markID, "GET", this);
    }

    @Override
    protected void initValue() {
        tvAdd.setText(R.string.depot_add);
        tvAdd.setOnClickListener(this);
        depotAdapter = new DepotAdapter(context, depots);
        depotAdapter.setItemClickListener(this);
        gvDepot.setAdapter(depotAdapter);
        // The helper must exist before getDataFromServer runs, because that method reads
        // refreshHelper.firstPage.
        refreshHelper = new SwipeRefreshHelper(swipeRefreshLayout, this);
        getDataFromServer();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result is handled here. Request code 1000 comes from onClick and
        // inserts the new depot at the top. Code 1001 comes from the edit action and replaces the
        // first depot with the same id; when no id matches, the list is left as it is.
        if (resultCode == Activity.RESULT_OK) {
            DepotBO depotBO = data.getParcelableExtra("obj");
            if (requestCode == 1000) {
                depots.add(0, depotBO);
                gvDepot.smoothScrollToPosition(0);
            } else if (requestCode == 1001){
                int markId = depotBO.getId();
                for (int i = 0, size = depots.size(); i < size; i++) {
                    if (markId == depots.get(i).getId()) {
                        depots.set(i, depotBO);
                        break;
                    }
                }
            }
            depotAdapter.notifyDataSetChanged();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, DepotEditActivity.class);
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onError(int code, String message, Object obj, String method) {
        super.onError(code, message, obj, method);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(int statusCode, JSONObject response, Object obj, String method) {
        super.onFailure(statusCode, response, obj, method);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemChildClickListener(View v, int position) {
        switch (v.getId()){
            case R.id.partner_action2:
                showLoadingDialog();
                // The entry is removed locally only once onSuccess receives the "DEL" response.
                apiClient.delDepot(depots.get(position).getId(), "DEL", this);
                break;
            case R.id.depot_action2:
                Intent intent = new Intent(context, DepotEditActivity.class);
                intent.putExtra("obj", depots.get(position));
                startActivityForResult(intent, 1001);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onItemChildLongClickListener(View v, int position) {
        return false;
    }

    @Override
    public void onLoadMore() {
        // Further pages are requested only until a short page has set noMoreData.
        if (!refreshHelper.noMoreData) {
            this.getDataFromServer();
        }
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response, Object obj, String method) {
        super.onSuccess(statusCode, response, obj, method);
        swipeRefreshLayout.setRefreshing(false);
        if (method.equals("GET")) {
            List<DepotBO> list = JSON.parseArray(response.optString("payload"), DepotBO.class);
            // A page of fewer than 20 depots is taken as the last one. For example, 12 results set
            // noMoreData, so onLoadMore stops fetching.
            if (list.size() < 20) {
                //是否没有更多数据
                refreshHelper.noMoreData = true;
            }
            //是否第一页
            if (refreshHelper.firstPage) {
                depots.clear();
            }
            refreshHelper.firstPage = false;
            depots.addAll(list);
        } else if (method.equals("DEL")){
            // For deletes, the callback object is read as the deleted depot's Integer id, and only
            // the first entry with that id is removed.
            int depotId = (Integer) obj;
            for (int i = 0, size = depots.size(); i < size; i++) {
                if (depotId == depots.get(i).getId()) {
                    depots.remove(i);
                    break;
                }
            }
        }
        depotAdapter.notifyDataSetChanged();
    }
}
