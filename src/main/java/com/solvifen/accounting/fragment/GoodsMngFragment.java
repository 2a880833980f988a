/*
 * Shows the inventory goods in a paged pull-to-refresh list with an add button in its footer.
 * initValue builds the footer, the adapter and the SwipeRefreshHelper, then loads the first page.
 * getDataFromServer turns the spinner on and asks for goods after the last loaded id, and
 * onSuccess, onFailure and onError each turn it off again. A page of fewer than 20 goods ends
 * paging, so onLoadMore stops asking. Goods created on the add screen return through
 * onActivityResult and are put at the top.
 */
package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.bravilor.core.adapter.ItemClickListener;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.activity.GoodsMngAddActivity;
import com.solvifen.accounting.adapter.StrictGoodsDetailAdapter;
import com.solvifen.accounting.model.StrictGoodsBO;
import com.solvifen.accounting.util.DataLoader;
import com.solvifen.accounting.util.SwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GoodsMngFragment extends StorageBaseFragment implements View.OnClickListener, ItemClickListener, DataLoader {

    @Bind(R.id.lv_listView)
    ListView lvListView;
    @Bind(R.id.tv_desc)
    TextView tvDesc;

    private StrictGoodsDetailAdapter adapter;

    /**
     * The adapter is given this list, and the shown code only clears, fills or inserts into it and
     * never replaces it, so notifyDataSetChanged shows every change.
     */
    private List<StrictGoodsBO> goodsList = new ArrayList<>();
    /**
     * Holds the firstPage and noMoreData flags; it is created in initValue, so getDataFromServer
     * must not run before that.
     */
    private SwipeRefreshHelper pagingHelper;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected int getContentView() {
        return R.layout.fragment_goods_info;
    }

    @Override
    protected void initValue() {
        tvDesc.setText("成本");
        View view = LayoutInflater.from(context).inflate(R.layout.footer_btn_goods, null);
        TextView tvAddGoods = (TextView) view.findViewById(R.id.tv_addgoods);
        tvAddGoods.setText("新增货品");
        tvAddGoods.setOnClickListener(this);
        // The footer is added before setAdapter, as older ListView versions require.
        lvListView.addFooterView(view);
        adapter = new StrictGoodsDetailAdapter(context, goodsList);
        adapter.setItemClickListener(this);
        lvListView.setAdapter(adapter);
        // The helper must exist before the getDataFromServer call below, which reads its firstPage
        // flag.
        pagingHelper = new SwipeRefreshHelper(swipeRefreshLayout, this);
        getDataFromServer();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 1000 matches the request code that onClick uses to open the add screen.
            if (requestCode == 1000) {
                StrictGoodsBO goods = data.getParcelableExtra("obj");
                if (goods != null) {
                    // The new goods go first and the list scrolls to show them; the last item is
                    // unchanged, so id paging continues as before.
                    goodsList.add(0, goods);
                    lvListView.smoothScrollToPosition(0);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_addgoods:
                Intent intent = new Intent(context, GoodsMngAddActivity.class);
                startActivityForResult(intent, 1000);
                break;
        }
    }

    @Override
    public void onItemChildClickListener(View view, int position) {

    }

    @Override
    public boolean onItemChildLongClickListener(View view, int position) {
        return false;
    }

    @Override
    public void onLoadMore() {
        // After a short page has set noMoreData, further load requests are ignored until the flag
        // is cleared.
        if (!pagingHelper.noMoreData) {
            getDataFromServer();
        }
    }

    @Override
    public void onSuccess(int statusCode, JSONObject res, Object tag, String requestKey) {
        super.onSuccess(statusCode, res, tag, requestKey);
        // The spinner is stopped for any request key, before the key check.
        swipeRefreshLayout.setRefreshing(false);
        // requestKey must be non-null, because equals is called on it.
        if (requestKey.equals("books/%s/inventory/items")) {
            List<StrictGoodsBO> goods = JSON.parseArray(res.optString("payload"), StrictGoodsBO.class);
            int size = goods.size();

            // a page shorter than 20 items is the last one
            if (size < 20) {
                pagingHelper.noMoreData = true;
                if (size == 0) {
                    // An empty page also shows a no-more-data message.
                    ToastUtil.t("没有更多的数据了");
                }
            }
            if (pagingHelper.firstPage) {
                goodsList.clear();
            }
            // Once the first page has arrived, later requests page from the last loaded id.
            pagingHelper.firstPage = false;
            goodsList.addAll(goods);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(int statusCode, JSONObject res, Object tag, String requestKey) {
        super.onFailure(statusCode, res, tag, requestKey);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(int statusCode, String message, Object tag, String requestKey) {
        super.onError(statusCode, message, tag, requestKey);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getDataFromServer() {
        swipeRefreshLayout.setRefreshing(true);
        int id = 0;
        if (!pagingHelper.firstPage) {
            int size = goodsList.size();
            if (size > 0) {
                // With goods ending in id 42 the request passes 42; on the first page it passes 0,
                // even if goods are already shown.
                id = goodsList.get(size - 1).getId();
            }
        }
        apiClient.getGoodsMng(id, this);
    }

    @Override
    public void doActionDetail(int storageActionType, String title) {

    }

}
