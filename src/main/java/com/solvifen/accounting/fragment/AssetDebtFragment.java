/*
 * Shows the balance sheet: a list of asset and liability account-type figures under a header that
 * holds a total and a pie chart for one group at a time. initValue builds the header, adapter and
 * refresh helper and starts the first load, and getDataFromServer requests the report. onSuccess
 * splits the payload into asset and debit lists, tags each row with its group, sums the total,
 * fills the list and stores both groups in typeDataMap. The radio group only changes selectedType
 * and redraws the pie from typeDataMap, so switching groups sends no new request.
 */
package com.solvifen.accounting.fragment;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.charts.PieChart;
import com.solvifen.accounting.R;
import com.solvifen.accounting.adapter.AssetLiabilityAdapter;
import com.solvifen.accounting.helper.PieChartHelper;
import com.solvifen.accounting.model.AccountTypeStat;
import com.solvifen.accounting.util.DataLoader;
import com.solvifen.accounting.util.NumberFormatUtil;
import com.solvifen.accounting.util.SwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资产负债表
 */
public class AssetDebtFragment extends BaseTitleFragment implements RadioGroup.OnCheckedChangeListener, DataLoader {

    @Bind(R.id.lv_list_view)
    ListView lvListView;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    RadioGroup typeGroup;
    TextView totalView;
    PieChart pieChart;

    private AssetLiabilityAdapter adapter;//记录集adapter

    /**
     * Shared with the adapter and changed in place before notifyDataSetChanged, so the list
     * reference must not be replaced.
     */
    private List<AccountTypeStat> items = new ArrayList<>();

    private List<AccountTypeStat> pieItems = new ArrayList<>();

    /**
     * 根据选择的类型（资产、负债），刷新饼图
     */
    private void updatePieChart() {
        pieItems.clear();
        // Before the first response, stats is null and the chart is drawn from an empty list.
        List<AccountTypeStat> stats = typeDataMap.get(selectedType);
        if (stats != null) {
            pieItems.addAll(stats);
        }
        new PieChartHelper().initPieChar(pieChart, pieItems);
        pieChart.invalidate();
    }

    /**
     * Maps 1 to assets and 2 to liabilities, the same keys as selectedType and the typeProperty
     * values set in onSuccess.
     */
    private SparseArray<List<AccountTypeStat>> typeDataMap;

    private SwipeRefreshHelper refreshHelper;
    /**
     * 1 for assets, 2 for liabilities; initValue starts it at 1.
     */
    private int selectedType;

    @Override
    public int getContentView() {
        return R.layout.fragment_asset_liabilities;
    }


    @Override
    public void getDataFromServer() {
        refreshHelper.setRefresh();
        apiClient.getAssetsDebt(this);
    }

    @Override
    public void initValue() {
        selectedType = 1;

        // The header is inflated on its own and added to the list, so the total and chart scroll
        // with the rows.
        View headerView = LayoutInflater.from(context).inflate(R.layout.header_asset_liabilities, null);
        typeGroup = (RadioGroup) headerView.findViewById(R.id.type_group);
        totalView = (TextView) headerView.findViewById(R.id.total_view);
        pieChart = (PieChart) headerView.findViewById(R.id.pie_chart);
        pieChart.setNoDataText("当前没有数据");

        lvListView.addHeaderView(headerView);

        adapter = new AssetLiabilityAdapter(context, items);
        lvListView.setAdapter(adapter);
        typeDataMap = new SparseArray<>();
        typeGroup.setOnCheckedChangeListener(this);
        Handler handler = new Handler();
        // Posting the runnable makes it run on a later pass of the main thread's queue, after
        // initValue has returned.
        handler.post(new AssetDebtScrollRunnable(this));

        // The helper is given this fragment as its DataLoader, and onRefresh is called at once
        // rather than waiting for a pull.
        refreshHelper = new SwipeRefreshHelper(swipeRefreshLayout, this);
        refreshHelper.onRefresh();
    }

    @Override
    void initState() {
        titleView.setText("资产负债表");
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id other than the two buttons keeps the current type but still redraws the pie.
        switch (checkedId) {
            case R.id.rb_income:
                selectedType = 1;
                break;
            case R.id.rb_debit:
                selectedType = 2;
                break;
        }
        updatePieChart();
    }

    @Override
    public void onSuccess(int responseCode, JSONObject jsonObject, Object tag, String url) {
        super.onSuccess(responseCode, jsonObject, tag, url);
        // The spinner stops on every reply whatever its url, as it also does in onFailure and
        // onError.
        swipeRefreshLayout.setRefreshing(false);
        if (url.equals("books/%s/report/debit")) {
            String result = jsonObject.optString("payload");
            // If the payload text is not a JSON object, the error is only printed and nothing on
            // screen changes.
            JSONObject payloadObject = null;
            try {
                payloadObject = new JSONObject(result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (payloadObject != null) {
                //资产
                String assetsJson = payloadObject.optString("asset");
                List<AccountTypeStat> assets = JSON.parseArray(assetsJson, AccountTypeStat.class);

                //计算资产负债总额
                double total = 0d;
                for (AccountTypeStat stat : assets) {
                    stat.setTypeProperty(1);
                    total += stat.getIncome();
                }

                //负债
                String debitsJson = payloadObject.optString("debit");
                List<AccountTypeStat> debits = JSON.parseArray(debitsJson, AccountTypeStat.class);

                for (AccountTypeStat stat : debits) {
                    stat.setTypeProperty(2);
                    total += stat.getExpense();
                }

                // Fewer than 20 rows across both groups marks the helper as having no more data.
                if(assets.size() + debits.size() < 20){
                    refreshHelper.noMoreData = true;
                }

                // Only a first-page load clears the list; later loads append, and firstPage is set
                // to false after either case.
                if(refreshHelper.firstPage){
                    items.clear();
                }
                refreshHelper.firstPage = false;
                totalView.setText(NumberFormatUtil.coin2Str(total));
                typeDataMap.put(1, assets);
                typeDataMap.put(2, debits);

                items.addAll(assets);
                items.addAll(debits);

                adapter.notifyDataSetChanged();

                // Redraws the pie for whichever group is selected now.
                updatePieChart();
            }
        }
    }

    @Override
    public void onFailure(int errorCode, JSONObject errorResponse, Object tag, String url) {
        super.onFailure(errorCode, errorResponse, tag, url);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(int code, String message, Object tag, String url) {
        super.onError(code, message, tag, url);
        swipeRefreshLayout.setRefreshing(false);
    }
}
