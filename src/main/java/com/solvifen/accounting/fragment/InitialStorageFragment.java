/*
 * Fills one list of goods from the server, a page at a time, and lets the user send a starting
 * stock edit for a good. getDataFromServer passes the id of the last loaded good as the request
 * argument, or 0 on a first page. onSuccess replaces the list on a first page and appends to it
 * otherwise, and it flags the end when a page holds fewer than 20 rows. A row tap opens
 * EditGoodsPopup. editGood sends the edited item with apiClient.initialStorage, and that reply
 * only refreshes the adapter. Success, error and failure replies all stop the refresh spinner.
 */
package com.solvifen.accounting.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.bravilor.core.adapter.ItemClickListener;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.adapter.StrictGoodsAdapter;
import com.solvifen.accounting.model.StrictGoodsBO;
import com.solvifen.accounting.util.DataLoader;
import com.solvifen.accounting.util.SwipeRefreshHelper;
import com.solvifen.accounting.view.EditGoodsPopup;
import com.solvifen.accounting.view.GoodsEditListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Paged goods list with pull-to-refresh and load-more. Tapping a row opens the edit popup; edits
 * arrive through editGood.
 */
public class InitialStorageFragment extends StorageBaseFragment implements AdapterView.OnItemClickListener
        , ItemClickListener, DataLoader, GoodsEditListener {

    private StrictGoodsAdapter adapter;
    private SwipeRefreshHelper refreshHelper;
    private EditGoodsPopup popupMenu;

    @Bind(R.id.tvDesc)
    TextView tvDesc;
    @Bind(R.id.lvListView)
    ListView lvListView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The adapter built in initValue is given this list; onSuccess clears it and appends to it,
     * then notifies the adapter.
     */
    private List<StrictGoodsBO> goods = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.fragment_initial_storage;
    }

    @Override
    protected void initValue() {
        tvDesc.setText("数量");
        adapter = new StrictGoodsAdapter(context, goods);
        adapter.setItemClickListener(this);
        lvListView.setAdapter(adapter);
        lvListView.setOnItemClickListener(this);

        // refreshHelper holds the firstPage and noMoreData flags that getDataFromServer, onSuccess
        // and onLoadMore read.
        refreshHelper = new SwipeRefreshHelper(swipeRefreshLayout, this);
        popupMenu = new EditGoodsPopup();
        popupMenu.init(this);

        getDataFromServer();
    }

    @Override
    public void getDataFromServer() {
        swipeRefreshLayout.setRefreshing(true);
        // Example: with 20 goods loaded and firstPage false, id is the id of goods.get(19). On a
        // first page, or with an empty list, id stays 0.
        int id = 0;
        if (!refreshHelper.firstPage) {
            int size = goods.size();
            if (size > 0) {
                id = goods.get(size - 1).getId();
            }
        }
        apiClient.getGoodsMng(id, this);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response, Object tag, String url) {
        super.onSuccess(statusCode, response, tag, url);
        swipeRefreshLayout.setRefreshing(false);
        // The url is compared with the request's template string, placeholders included, to tell
        // the list reply apart from the stock-edit reply.
        if (url.equals("books/%s/inventory/items")) {
            List<StrictGoodsBO> list = JSON.parseArray(response.optString("payload"), StrictGoodsBO.class);
            int size = list.size();
            // Example: a page of 13 rows sets noMoreData, so later onLoadMore calls send no
            // request. A page of 0 rows also shows the no-more-data toast. A full page of 20 keeps
            // loading open.
            if (size < 20) {
                refreshHelper.noMoreData = true;
                if (size == 0) {
                    ToastUtil.t("没有更多的数据了");
                }
            }
            // On a first page the old rows are dropped before appending, so a refresh does not
            // repeat rows.
            if (refreshHelper.firstPage) {
                goods.clear();
            }
            goods.addAll(list);
            adapter.notifyDataSetChanged();
        } else if(url.equals("books/%s/inventory/items/%s/initStock")){
            // After a stock edit only the adapter is refreshed; the list is not fetched again.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(int statusCode, String message, Object tag, String requestKey) {
        super.onError(statusCode, message, tag, requestKey);
        // The spinner is stopped on errors too, or it would keep showing after a failed request.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(int statusCode, JSONObject response, Object tag, String url) {
        super.onFailure(statusCode, response, tag, url);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // Once a short page has set noMoreData, load-more does nothing until that flag is cleared.
        if (!refreshHelper.noMoreData) {
            getDataFromServer();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as the index into goods, and the popup is anchored at the
        // tapped row view.
        popupMenu.showPopupWindow(view, goods.get(position));
    }

    @Override
    public void editGood(StrictGoodsBO item) {
        showLoadingDialog();
        // The loading dialog is shown before the edited item is sent, with this fragment as
        // callback.
        apiClient.initialStorage(item, this);
    }

    @Override
    public void onItemChildClickListener(View v, int position) {
    }

    @Override
    public boolean onItemChildLongClickListener(View v, int position) {
        // Returns false, so a long click on a child view is not consumed.
        return false;
    }

    @Override
    public void doActionDetail(int storageActionType, String title) {
    }
}
