/*
 * Shows the current account book's home dashboard: an advert pager, the book name as title, and
 * cash and bill totals for today, this month or this year, chosen by a radio group. initValue sets
 * up the pager, the radio listener and a pull-to-refresh helper that gets this fragment as its
 * DataLoader, then asks the session for user info; the "uc/users" success hands off to that
 * helper. getDataFromServer fires three requests, and onSuccess routes each response by its api
 * string into adverts, the title or periodStats, after which showPeriodAmounts renders whichever
 * period is checked.
 */
package com.solvifen.accounting.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.solvifen.accounting.R;
import com.solvifen.accounting.activity.AccountingActivity;
import com.solvifen.accounting.activity.MainActivity;
import com.solvifen.accounting.activity.TransactionActivity;
import com.solvifen.accounting.adapter.AdvertPagerAdapter;
import com.solvifen.accounting.model.AccountBookBO;
import com.solvifen.accounting.model.AdvertBO;
import com.solvifen.accounting.util.DataLoader;
import com.solvifen.accounting.util.NumberFormatUtil;
import com.solvifen.accounting.util.SwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseCacheFragment implements RadioGroup.OnCheckedChangeListener, DataLoader {
    @Bind(R.id.vp_advert)
    ViewPager vpAdvert;
    @Bind(R.id.rg_date)
    RadioGroup rgDate;
    @Bind(R.id.tv_earn)
    TextView tvEarn;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.tv_get)
    TextView tvGet;
    @Bind(R.id.tv_post)
    TextView tvPost;
    @Bind(R.id.tv_money_balance)
    TextView tvMoneyBalance;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    SwipeRefreshHelper refreshHelper;
    private AdvertPagerAdapter advertAdapter;
    /**
     * The same list instance is handed to the adapter in initValue; onSuccess refills it in place
     * and notifies the adapter, so it must not be reassigned.
     */
    private List<AdvertBO> adverts = new ArrayList<>();
    //day, month, year
    private SparseArray<AmountSummary> periodStats = new SparseArray<>();

    /**
     * ll_add opens the accounting screen with request code 1000, which onActivityResult answers by
     * reloading the period totals; the other four open TransactionActivity with a pair of codes
     * interpreted there.
     */
    @OnClick({R.id.ll_add, R.id.ll_earn, R.id.ll_pay, R.id.ll_get, R.id.ll_post})
    void click(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                startActivityForResult(new Intent(context, AccountingActivity.class), 1000);
                break;
            case R.id.ll_earn:
                TransactionActivity.startActivity(context, -1, 1);
                break;
            case R.id.ll_pay:
                TransactionActivity.startActivity(context, -1, 2);
                break;
            case R.id.ll_get:
                TransactionActivity.startActivity(context, 1, -1);
                break;
            case R.id.ll_post:
                TransactionActivity.startActivity(context, 6, -1);
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_home;
    }

    @Override
    public void getDataFromServer() {
        // The spinner is stopped by the first response reaching onSuccess, onError or onFailure,
        // not after all three requests finish.
        swipeRefreshLayout.setRefreshing(true);
        //获取广告信息
        apiClient.getAdvertBar(this);
        //获取账本信息
        apiClient.getBookInfo(this);
        //本日、本月、本年进账出账情况
        apiClient.getHomeInOutBill(this);
    }

    @Override
    public void initValue() {
        // The adapter is given the shared adverts list, which is still empty at this point.
        advertAdapter = new AdvertPagerAdapter(getActivity().getSupportFragmentManager(), adverts);
        vpAdvert.setAdapter(advertAdapter);
        rgDate.setOnCheckedChangeListener(this);
        refreshHelper = new SwipeRefreshHelper(swipeRefreshLayout, this);

        // The "uc/users" branch of onSuccess starts the refresh helper.
        appSession.getUserInfo(this);
        vpAdvert.setOnTouchListener(new HomeTouchListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the period totals are reloaded after the add screen returns, whatever its
        // resultCode.
        if (requestCode == 1000) {
            apiClient.getHomeInOutBill(this);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        showPeriodAmounts();
    }

    private void showPeriodAmounts() {
        // Maps the checked button to a periodStats key: month 2, year 3, and today or no selection
        // 1. Checking rb_year, for example, reads periodStats.get(3), the thisYear entry.
        int type = 1;
        switch (rgDate.getCheckedRadioButtonId()) {
            case R.id.rb_month:
                type = 2;
                break;
            case R.id.rb_year:
                type = 3;
                break;
        }
        // periodStats stays empty until the inoutBillOfPeriod response arrives, so switching
        // periods before then leaves the texts unchanged. Null amounts count as 0.
        if (periodStats.size() > 0) {
            AmountSummary stats = periodStats.get(type);
            double cashAmount = stats.getCashIncome() == null ? 0 : stats.getCashIncome();
            double cashOutAmount = stats.getCashExpense() == null ? 0 : stats.getCashExpense();
            double receAmount = stats.getBillIncome() == null ? 0 : stats.getBillIncome();
            double payAmount = stats.getBillExpense() == null ? 0 : stats.getBillExpense();
            tvEarn.setText("¥" + NumberFormatUtil.coin2Str(cashAmount));
            tvPay.setText("¥" + NumberFormatUtil.coin2Str(cashOutAmount));
            tvGet.setText("¥" + NumberFormatUtil.coin2Str(receAmount));
            tvPost.setText("¥" + NumberFormatUtil.coin2Str(payAmount));
            // The balance is the plain sum of the four amounts shown above; no sign is applied
            // here.
            tvMoneyBalance.setText("¥" + NumberFormatUtil.coin2Str(cashAmount + cashOutAmount + receAmount + payAmount));
        }
    }

    @Override
    public void onError(int code, String message, Object tag, String requestKey) {
        super.onError(code, message, tag, requestKey);
        // Errors also stop the spinner so a failed request does not leave it running.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(int statusCode, JSONObject ret, Object requestParams, String api) {
        super.onFailure(statusCode, ret, requestParams, api);
        // Same as onError: a failed request must not leave the spinner running.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The session's stored default book can change while this fragment is stopped; comparing
        // it with the cached user object detects that, updates the cache, and reloads the title
        // and totals for the new book. Adverts are not reloaded.
        int defaultBookId = appSession.getUserDefaultBookId();
        if (appSession.getUser().getDefaultBookId() != defaultBookId) {
            appSession.getUser().setDefaultBookId(defaultBookId);
            apiClient.getBookInfo(this);
            apiClient.getHomeInOutBill(this);
        }
    }

    @Override
    public void onSuccess(int stateCode, final JSONObject ret, Object requestParams, String api) {
        super.onSuccess(stateCode, ret, requestParams, api);
        swipeRefreshLayout.setRefreshing(false);
        // api is the endpoint template, so the book-scoped branch below compares its "%s"
        // placeholder literally rather than a real book id.
        if (api.equals("config/ad")) {
            String payload = ret.optString("payload");
            List<AdvertBO> advertBOs = JSON.parseArray(payload, AdvertBO.class);
            adverts.clear();
            adverts.addAll(advertBOs);
            advertAdapter.notifyDataSetChanged();
        } else if (api.equals("books")) {
            String payload = ret.optString("payload");
            // The book name becomes the host activity's title, so this fragment must sit inside
            // MainActivity or the cast fails.
            AccountBookBO bookBO = JSON.parseObject(payload, AccountBookBO.class);
            ((MainActivity) getActivity()).initTitle(bookBO.getName());
        } else if (api.equals("books/%s/report/inoutBillOfPeriod")) {
            String payload = ret.optString("payload");
            try {
                JSONObject payloadJson = new JSONObject(payload);
                AmountSummary todayBO = JSON.parseObject(payloadJson.optString("today"), AmountSummary.class);
                AmountSummary monthBO = JSON.parseObject(payloadJson.optString("thisMonth"), AmountSummary.class);
                AmountSummary yearBO = JSON.parseObject(payloadJson.optString("thisYear"), AmountSummary.class);
                // Keys 1 to 3 match the type values computed in showPeriodAmounts.
                periodStats.put(1, todayBO);
                periodStats.put(2, monthBO);
                periodStats.put(3, yearBO);
                showPeriodAmounts();
            } catch (JSONException e) {
                // A malformed payload is only logged; periodStats keeps its previous values.
                e.printStackTrace();
            }

        } else if (api.equals("uc/users")) {
            refreshHelper.onRefresh();
        }
    }
}
