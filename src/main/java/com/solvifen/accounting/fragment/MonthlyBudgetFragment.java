/*
 * Shows one month's budget entries in a list, with the summed planned and actual amounts and
 * actual as a percent of planned. initValue starts loading for the current year and month, and
 * getDataByDate reloads only when the date changes. getDataFromServer asks for the page after the
 * last loaded entry's id. onSuccess uses the request key to decide what to do: a list response
 * replaces or extends budgetList, while the "EDIT" response sent by editClick only redraws.
 * editClick receives the typed text and row position for the popup opened from a row's
 * account_balance child.
 */
package com.solvifen.accounting.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.bravilor.core.adapter.ItemClickListener;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.adapter.BudgetAdapter;
import com.solvifen.accounting.model.BudgetBO;
import com.solvifen.accounting.util.DataLoader;
import com.solvifen.accounting.util.DateUtil;
import com.solvifen.accounting.util.NumberFormatUtil;
import com.solvifen.accounting.util.SwipeRefreshHelper;
import com.solvifen.accounting.view.TextInputCallback;
import com.solvifen.accounting.view.TextInputPopup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MonthlyBudgetFragment extends BaseCacheFragment implements ItemClickListener, DataLoader, TextInputCallback {

    @Bind(R.id.lv_list_view)
    ListView lvListView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_budget_result)
    TextView tvBudgetResult;
    @Bind(R.id.tv_actual_result)
    TextView tvActualResult;
    @Bind(R.id.tv_percent_result)
    TextView tvPercentResult;

    private BudgetAdapter adapter;
    private SwipeRefreshHelper refreshHelper;

    /**
     * Holds the pages in load order and backs both the adapter and the totals; its last entry
     * supplies the id for the next page request.
     */
    private List<BudgetBO> budgetList = new ArrayList<>();

    /**
     * Both start at 0, so the first getDataByDate call with a nonzero year or month always counts
     * as a change and loads.
     */
    private int year, month;
    private TextInputPopup budgetPopup;

    /**
     * Sums over every loaded entry, not just the latest page. Both sums are shown with
     * String.valueOf, so 1500 appears as "1500.0". The percent is actual / planned × 100; for
     * example, 300 of 1200 gives 25 before valueSplit formats it. A planned sum of zero shows
     * "0.0%" and skips the division.
     */
    private void showTotals() {
        double budget = 0.0, actual = 0.0;
        int count = budgetList.size();
        for (int i = 0; i < count; i++) {
            BudgetBO entry = budgetList.get(i);
            budget += entry.getPlannedAmount();
            actual += entry.getActualAmount();
        }

        tvBudgetResult.setText(String.valueOf(budget));
        tvActualResult.setText(String.valueOf(actual));

        tvPercentResult.setText((budget != 0 ? NumberFormatUtil.valueSplit(
                (float) (actual * 1.0 / budget) * 100) : "0.0") + "%");
    }

    /**
     * Updates the entry in place before the request is sent. The list and totals are redrawn only
     * when the "EDIT" tag succeeds. Text that is not a number is refused, and a zero plan gives
     * a percent of 0, as the totals do.
     */
    @Override
    public void editClick(String val, int position) {
        double budget;
        try {
            // Text that isn't a number, such as "12a" or an empty string, ends here with a toast,
            // and no request is sent.
            budget = Double.valueOf(val);
        } catch (NumberFormatException e) {
            ToastUtil.t(getString(R.string.input_error));
            return;
        }

        // position must index budgetList; a position out of range throws
        // IndexOutOfBoundsException.
        BudgetBO data = budgetList.get(position);
        data.setPlannedAmount(budget);
        // For example, an actual amount of 300 with a new plan of 1200 gives 25; a plan of 0 gives
        // 0.
        data.setPercent(budget != 0 ? (float) (data.getActualAmount() * 1.0 / budget) * 100 : 0);

        showLoadingDialog();
        apiClient.updateBudgetData(data, "EDIT", this);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_monthly_budget;
    }

    /**
     * Re-selecting the month already shown does nothing. On a change, the date is stored before
     * onRefresh, because getDataFromServer reads year and month from these fields.
     */
    public void getDataByDate(int year, int month) {
        if (this.year != year || this.month != month) {
            this.year = year;
            this.month = month;
            refreshHelper.onRefresh();
        }
    }

    @Override
    public void getDataFromServer() {
        refreshHelper.setRefresh();

        // When loading further pages, continue after the id of the last loaded item
        int lastItemId = 0;
        if (!refreshHelper.firstPage) {
            int count = budgetList.size();
            if (count > 0) {
                lastItemId = budgetList.get(count - 1).getId();
            }
        }

        // lastItemId stays 0 for the first page, and also when the list is still empty.
        apiClient.getBudgetData(lastItemId, this.year, this.month, this);
    }

    @Override
    protected void initValue() {
        adapter = new BudgetAdapter(context, budgetList);
        adapter.setItemClickListener(this);
        lvListView.setAdapter(adapter);

        budgetPopup = new TextInputPopup();
        budgetPopup.init(this);

        refreshHelper = new SwipeRefreshHelper(swipeRefreshLayout, this);

        // Must run after refreshHelper is created, since a date change calls
        // refreshHelper.onRefresh.
        getDataByDate(DateUtil.getYear(), DateUtil.getMonth());
    }

    @Override
    public void onError(int code, String message, Object tag, String requestKey) {
        super.onError(code, message, tag, requestKey);
        // Stops the refresh spinner for any failed request, whether it was a list load or an edit.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(int code, JSONObject response, Object tag, String requestKey) {
        super.onFailure(code, response, tag, requestKey);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemChildClickListener(View childView, int position) {
        // Only the account_balance child opens the popup. The popup is titled with the row's type
        // name and given the row position.
        if (childView.getId() == R.id.account_balance) {
            budgetPopup.showPopupWindow(lvListView, budgetList.get(position).getInoutTypeName(), position);
        }
    }

    @Override
    public boolean onItemChildLongClickListener(View childView, int position) {
        // Returning false leaves long clicks unhandled.
        return false;
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Responses are told apart by the request key, which must match the key used for the request.
     */
    @Override
    public void onSuccess(int code, JSONObject response, Object tag, String requestKey) {
        super.onSuccess(code, response, tag, requestKey);
        swipeRefreshLayout.setRefreshing(false);

        if (requestKey.equals("books/%s/monthlyPlan")) {
            List<BudgetBO> result = JSON.parseArray(response.optString("payload"), BudgetBO.class);
            // A page of fewer than 20 entries ends paging; for example, 12 entries set noMoreData.
            if (result.size() < 20)
                refreshHelper.noMoreData = true;

            // The first page replaces the list and later pages append. firstPage is cleared so the
            // next request continues after the last id.
            if (refreshHelper.firstPage)
                budgetList.clear();
            refreshHelper.firstPage = false;
            budgetList.addAll(result);

            adapter.notifyDataSetChanged();

            showTotals();
        } else if (requestKey.equals("EDIT")) {
            // The edited entry was already changed in budgetList, so a redraw and a fresh total
            // are enough.
            adapter.notifyDataSetChanged();

            showTotals();
        }
    }
}
