/*
 * Shows a report's net value per month or per quarter as percentages, both in a list and in a line
 * chart placed as the list header. onSuccess turns the monthly report response into monthList,
 * derives quarterList from it, and copies one of the two into displayList, which both the adapter
 * and buildChartData read. getDataByFormType chooses between fetching again and just swapping
 * cached lists. It needs initView to have run first, because it uses refreshHelper, adapter and
 * chart.
 */
package com.solvifen.accounting.fragment;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.solvifen.accounting.R;
import com.solvifen.accounting.adapter.FormMonthAdapter;
import com.solvifen.accounting.common.FormCode;
import com.solvifen.accounting.model.FormBO;
import com.solvifen.accounting.util.DataLoader;
import com.solvifen.accounting.util.SwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FormChartFragment extends FormBaseFragment implements DataLoader {
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.lv_item)
    ListView lvListView;

    private FormMonthAdapter adapter;

    /**
     * displayList holds whichever of monthList or quarterList is on show. The other two lists keep
     * the last response, so switching views needs no request.
     */
    private List<FormBO> displayList = new ArrayList<>();
    private List<FormBO> monthList = new ArrayList<>();
    private List<FormBO> quarterList = new ArrayList<>();

    private int formCode;
    /**
     * A value of 1 selects the monthly view and 2 the quarterly one; callers pass -1 to keep the
     * current choice.
     */
    private int dataType;
    private SwipeRefreshHelper refreshHelper;
    LineChart chart;

    @Override
    public void getDataByFormType(int type, int dataType) {
        // There are three cases: an empty list, the same form code, or another form code. For
        // example, with the form code unchanged and dataType going from 1 to 2, the quarter list
        // is copied in and the chart is rebuilt without any request. A value of -1, or the current
        // type, does nothing.
        if (displayList.size() <= 0) {
            formCode = type;
            if (dataType != -1) {
                this.dataType = dataType;
            }
            refreshHelper.onRefresh();
        } else if (formCode == type){
            if (dataType != -1 && this.dataType != dataType){
                if (dataType == 1){
                    adapter.setFormat(getString(R.string.form_month));
                    displayList.clear();
                    displayList.addAll(monthList);
                } else if (dataType == 2){
                    adapter.setFormat(getString(R.string.form_quarter));
                    displayList.clear();
                    displayList.addAll(quarterList);
                }
                this.dataType = dataType;
                adapter.notifyDataSetChanged();
                chart.setData(buildChartData());
                chart.notifyDataSetChanged();
                chart.invalidate();
            }
        } else {
            formCode = type;
            if (dataType != -1){
                this.dataType = dataType;
            }
            refreshHelper.onRefresh();
        }
    }

    @Override
    public void getDataFromServer() {
        refreshHelper.setRefresh();
        apiClient.getFormReportData(formCode, this);
    }

    @Override
    int getContentView() {
        return R.layout.fragment_form_chart;
    }

    @Override
    void initView() {
        // The chart sits in a header row inflated without a parent, so it scrolls together with
        // the list.
        View headView = LayoutInflater.from(context).inflate(R.layout.fragment_form_month_header, null, false);

        chart = (LineChart) headView.findViewById(R.id.chart_month);
        lvListView.addHeaderView(headView);

        adapter = new FormMonthAdapter(context, displayList);
        adapter.setFormat(getString(R.string.form_month));
        lvListView.setAdapter(adapter);

        com.github.mikephil.charting.utils.Utils.init(context);
        setupChart();

        // Defaults to the profit report. No request is made here; loading starts when
        // getDataByFormType is called.
        formCode = FormCode.PROFIT.value();
        refreshHelper = new SwipeRefreshHelper(swipeRefreshLayout, this);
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
    public void onSuccess(int statusCode, JSONObject response, Object tag, String requestKey) {
        super.onSuccess(statusCode, response, tag, requestKey);
        swipeRefreshLayout.setRefreshing(false);
        // Only the monthly report response is handled. Other requests just stop the spinner.
        if (requestKey.equals("books/%s/report/reportMonthly")){
            // A first page clears all three lists, so the month, quarter and shown data are all
            // rebuilt from this response.
            if (refreshHelper.firstPage) {
                displayList.clear();
                monthList.clear();
                quarterList.clear();
            }
            JSONObject payload = response.optJSONObject("payload");
            List<FormBO> incomes = JSON.parseArray(payload.optString("income"), FormBO.class);
            List<FormBO> outcomes = JSON.parseArray(payload.optString("expense"), FormBO.class);
            List<FormBO> formList = FormBO.generateMonthlyFormList();

            FormBO.initProfitFormData(formList, incomes);
            FormBO.initProfitFormData(formList, outcomes);

            // Each month's percent is the absolute share of the net total. For example, net values
            // 30, -10 and 80 give a total of 100 and percents of 30, 10 and 80. A zero total
            // leaves the percents untouched, which avoids dividing by zero.
            double total = 0;
            for (FormBO formBO : formList){
                total += formBO.getNetValue();
            }

            if (total != 0){
                for (FormBO formBO : formList){
                    formBO.setPercent(Math.abs(formBO.getNetValue()/total*100));
                }
            }

            refreshHelper.firstPage = false;
            monthList.addAll(formList);

            // quarterList is derived from monthList, so it must be built after monthList is filled
            // and before displayList is copied from either list.
            buildQuarterList();

            // Only dataType 1 or 2 adds entries to displayList; any other value adds nothing.
            if (dataType == 1){
                displayList.addAll(monthList);
            } else if (dataType == 2){
                displayList.addAll(quarterList);
            }
            adapter.notifyDataSetChanged();

            chart.setData(buildChartData());
            chart.notifyDataSetChanged();
            chart.invalidate();
        }
    }

    private void setupChart() {
        chart.setNoDataText("当前没有数据");
        chart.setDescription("");
        chart.setDrawGridBackground(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.rgb(34, 105, 213));
        xAxis.setDrawAxisLine(true);
        xAxis.setLabelsToSkip(0);

        YAxis yAxisLeft = chart.getAxisLeft();
        // The left axis is fixed to the range 0 to 100 to match the percentage values, and the
        // right axis is hidden.
        yAxisLeft.setAxisMinValue(0);
        yAxisLeft.setAxisMaxValue(100);
        yAxisLeft.setTextColor(Color.rgb(34, 105, 213));
        yAxisLeft.setDrawAxisLine(false);
        yAxisLeft.setLabelCount(5, false);

        YAxis yAxisRight = chart.getAxisRight();
        yAxisRight.setEnabled(false);

        chart.animateX(750);
        chart.setScaleEnabled(false);
        chart.setData(buildChartData());
    }

    /**
     * Builds one line whose x labels are each entry's month number and whose y values are the
     * entries' percents, indexed by list position. With the quarter list the labels are 1 to 4,
     * since each quarter stores its number in the month field.
     */
    private LineData buildChartData() {
        List<String> list = new ArrayList<>();
        for (int i = 0, size = displayList.size(); i < size; i++){
            list.add(displayList.get(i).getMonth() + "");
        }

        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0, size = displayList.size(); i < size; i++){
            values.add(new Entry((float)displayList.get(i).getPercent(), i));
        }

        // create a dataset and give it a label
        LineDataSet lineDataSet = new LineDataSet(values, getString(R.string.nav_form));
        lineDataSet.setLineWidth(2.5f);
        lineDataSet.setCircleSize(3.5f);

        int color = Color.rgb(252, 147, 102);
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawHighlightIndicators(false);

        return new LineData(list, lineDataSet);
    }

    /**
     * Each quarter sums three consecutive months, reading monthList indices 0 to 11, so at least
     * twelve monthly entries are needed. Unlike the monthly percents, each quarter's percent keeps
     * its sign, and it is set only when the sum over every monthList entry is positive. For
     * example, quarters of 50, 20, -10 and 40 give 50, 20, -10 and 40 percent.
     */
    private void buildQuarterList(){
        double total = 0;
        for (int i = 0, size = monthList.size(); i < size; i++){
            total += monthList.get(i).getNetValue();
        }

        FormBO quarter1 = new FormBO();
        quarter1.setMonth(1);
        quarter1.setNetValue(monthList.get(0).getNetValue() + monthList.get(1).getNetValue() + monthList.get(2).getNetValue());
        FormBO quarter2 = new FormBO();
        quarter2.setMonth(2);
        quarter2.setNetValue(monthList.get(3).getNetValue() + monthList.get(4).getNetValue() + monthList.get(5).getNetValue());
        FormBO quarter3 = new FormBO();
        quarter3.setMonth(3);
        quarter3.setNetValue(monthList.get(6).getNetValue() + monthList.get(7).getNetValue() + monthList.get(8).getNetValue());
        FormBO quarter4 = new FormBO();
        quarter4.setMonth(4);
        quarter4.setNetValue(monthList.get(9).getNetValue() + monthList.get(10).getNetValue() + monthList.get(11).getNetValue());

        if (total > 0){
            quarter1.setPercent(quarter1.getNetValue()/total * 100);
            quarter2.setPercent(quarter2.getNetValue()/total * 100);
            quarter3.setPercent(quarter3.getNetValue()/total * 100);
            quarter4.setPercent(quarter4.getNetValue()/total * 100);
        }

        quarterList.add(quarter1);
        quarterList.add(quarter2);
        quarterList.add(quarter3);
        quarterList.add(quarter4);
    }
}
