/*
 * Pages transaction bills from the server into a list, filtered by the type ids and business unit
 * taken from the launching intent, under the title "选择" plus the intent's title. getDataFromServer
 * sends the last loaded bill's id as the cursor for every page after the first. onSuccess replaces
 * the list on the first page, appends on later pages, and marks the end of the data when a page
 * has fewer than 20 rows.
 */
package com.solvifen.accounting.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.adapter.TransactionBillAdapter;
import com.solvifen.accounting.model.TransactionBillBO;
import com.solvifen.accounting.util.SwipeRefreshHelper;

import java.util.List;

import org.json.JSONObject;

public class TransactionBillListFragment extends CommonListViewFragment<TransactionBillBO> {

    @Override
    public void getDataFromServer() {

        super.getDataFromServer();

        // The id is 0 for the first page or an empty list, and otherwise the last bill's id; for
        // example, a list ending in id 88 requests with 88.
        int id = 0;
        if (!refresher.firstPage) {
            int size = items.size();
            if (size > 0) {
                id = items.get(size - 1).getId();
            }
        }

        apiClient.getTransactionBills(id, types, businessUnitId, "books/%s/bookkeeping/transactionBills", this);
    }

    @Override
    protected void initValue() {

        Intent intent = getActivity().getIntent();

        title = intent.getStringExtra("title");
        types = intent.getIntArrayExtra("type");
        // Falls back to -1 when the intent carries no business unit.
        businessUnitId = intent.getIntExtra("businessUnitId", -1);

        findViewById(R.id.iv_filter).setVisibility(View.VISIBLE);

        billAdapter = new TransactionBillAdapter(context, items, false);
        lvListView.setAdapter(billAdapter);
        lvListView.setOnItemClickListener(this);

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
    public void onSuccess(int stateCode, JSONObject json, Object tag, String action) {
        super.onSuccess(stateCode, json, tag, action);

        if (action.equals("books/%s/bookkeeping/transactionBills")) {

            String billsStr = json.optString("payload");
            List<TransactionBillBO> transactionBills = JSON.parseArray(billsStr, TransactionBillBO.class);

            int size = transactionBills.size();
            // A page shorter than 20 rows is the last one. For example, 12 rows sets noMoreData,
            // and 0 rows also shows a toast.
            if (size < 20) {
                refresher.noMoreData = true;
                if (size == 0) {
                    ToastUtil.t("没有更多的数据了");
                }
            }

            // The first page replaces the old rows; clearing firstPage afterwards makes the next
            // request use the id cursor.
            if (refresher.firstPage) {
                items.clear();
            }
            refresher.firstPage = false;

            items.addAll(transactionBills);
            billAdapter.notifyDataSetChanged();
        }
    }

    private TransactionBillAdapter billAdapter;

    private int businessUnitId;
    private int[] types;
}
