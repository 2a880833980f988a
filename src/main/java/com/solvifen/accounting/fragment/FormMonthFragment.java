/*
 * Lists the entries of one report for a chosen year and month, and shows the summed increase,
 * decrease and net value above them. getDataByDate and getDataByFormType change the shared year,
 * month and formCode, and start a refresh only when a value actually changes. getDataFromServer
 * sends these values with a paging id. onSuccess picks how to parse the payload from the request
 * key, then recomputes the totals. initView sets the defaults and starts the first load.
 */
package com.solvifen.accounting.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.solvifen.accounting.R;
import com.solvifen.accounting.adapter.FormAdapter;
import com.solvifen.accounting.common.FormCode;
import com.solvifen.accounting.model.FormBO;
import com.solvifen.accounting.util.DataLoader;
import com.solvifen.accounting.util.DateUtil;
import com.solvifen.accounting.util.NumberFormatUtil;
import com.solvifen.accounting.util.SwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 表单月份切换
 */
public class FormMonthFragment extends FormBaseFragment implements DataLoader {
    @Bind(R.id.tv_increase)
    TextView tvIncrease;
    @Bind(R.id.tv_decrease)
    TextView tvDecrease;
    @Bind(R.id.tv_net_value)
    TextView tvNetValue;
    @Bind(2131689745)
    ListView lvForm;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    
    private FormAdapter detailAdapter;
    
    private List<FormBO> displayList = new ArrayList<>();

    private int year;
    private int month;
    private int formCode;
    private SwipeRefreshHelper refreshHelper;

    public void getDataByDate(int year, int month) {
        // A call with the same year and month as before is ignored, so repeating a selection makes
        // no request.
        if (this.month != month || this.year != year){
            this.year = year;
            this.month = month;
            refreshHelper.onRefresh();
        }
    }

    @Override
    public void getDataByFormType(int type, int dataType) {
        if (formCode != type){
            formCode = type;
            refreshHelper.onRefresh();
        }
    }

    @Override
    public void getDataFromServer() {
        // The paging id is 0 on the first page and otherwise the id of the last shown entry. For
        // example, if the last entry has id 58, the next call asks for entries after 58.
        int sinceId = 0;
        refreshHelper.setRefresh();
        if (!refreshHelper.firstPage){
            int len = displayList.size();
            if (len > 0){
                sinceId = displayList.get(len - 1).getId();
            }
        }
        apiClient.getFormByDate(sinceId, formCode, month, year, this);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response, Object tag, String requestKey) {
        super.onSuccess(statusCode, response, tag, requestKey);
        swipeRefreshLayout.setRefreshing(false);
        JSONObject payload = response.optJSONObject("payload");
        // The request key is parsed as a numeric form code. A non-numeric value throws
        // NumberFormatException.
        int type = Integer.valueOf(requestKey);
        // The request key selects the branch. Income and expense reports are paged by 20 and turn
        // titles off. Profit and cash merge both lists, income first, tag them with form type 1
        // and 2, and turn titles on.
        switch (FormCode.valueOf(type)) {
            case INCOME:
                List<FormBO> incomes = JSON.parseArray(payload.optString("income"), FormBO.class);
                // Fewer than 20 results marks the last page; for example, 7 incomes set
                // noMoreData.
                if (incomes.size() < 20){
                    //是否没有更多数据
                    refreshHelper.noMoreData = true;
                }
                //是否第一页
                if (refreshHelper.firstPage){
                    displayList.clear();
                }
                displayList.addAll(incomes);
                detailAdapter.setIsShowTitle(false);
                break;
            case EXPENSE:
                List<FormBO> expenses = JSON.parseArray(payload.optString("expense"), FormBO.class);
                if (expenses.size() < 20){
                    //是否没有更多数据
                    refreshHelper.noMoreData = true;
                }
                //是否第一页
                if (refreshHelper.firstPage){
                    displayList.clear();
                }
                displayList.addAll(expenses);
                detailAdapter.setIsShowTitle(false);
                break;
            case PROFIT:
            case CASH:
                List<FormBO> incomeList = JSON.parseArray(payload.optString("income"), FormBO.class);
                List<FormBO> expenseList = JSON.parseArray(payload.optString("expense"), FormBO.class);
                if (refreshHelper.firstPage){
                    displayList.clear();
                }

                for (FormBO formBO : incomeList){
                    formBO.setFormType(1);
                    displayList.add(formBO);
                }

                for (FormBO formBO : expenseList){
                    formBO.setFormType(2);
                    displayList.add(formBO);
                }
                detailAdapter.setIsShowTitle(true);
                break;
        }
        // Totals are recomputed over everything in displayList, not just this page. firstPage is
        // cleared only afterwards, so later responses append.
        updateTotals();
        refreshHelper.firstPage = false;
        detailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int code, String message, Object tag, String requestKey) {
        super.onError(code, message, tag, requestKey);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(int statusCode, JSONObject response, Object tag, String requestKey) {
        super.onFailure(statusCode, response, tag, requestKey);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    int getContentView() {
        return R.layout.fragment_form_month;
    }

    @Override
    void initView() {
        detailAdapter = new FormAdapter(context, displayList);
        detailAdapter.setIsShowTitle(true);
        lvForm.setAdapter(detailAdapter);
        // Starts on the current year and month and the profit report. The helper is created before
        // onRefresh is called on it.
        year = DateUtil.getYear();
        month = DateUtil.getMonth();
        formCode = FormCode.PROFIT.value();
        refreshHelper = new SwipeRefreshHelper(swipeRefreshLayout, this);
        refreshHelper.onRefresh();
    }

    /**
     * 更新增加、减少、净值的汇总金额
     */
    private void updateTotals() {
        double increase = 0;
        double decrease = 0;
        double total = 0;

        // For example, two entries with increases of 100 and 50 and decreases of 20 and 0 show 150
        // and 20. The net value is the sum of each entry's own net value, not a figure computed
        // from the other two totals.
        for (FormBO formBO : displayList){
            increase += formBO.getIncrease();
            decrease += formBO.getDecrease();
            total += formBO.getNetValue();
        }

        tvIncrease.setText(NumberFormatUtil.coin2Str(increase));
        tvDecrease.setText(NumberFormatUtil.coin2Str(decrease));
        tvNetValue.setText(NumberFormatUtil.coin2Str(total));
    }
}
