/*
 * Shows the user's discount code and a paged list of coupons, and lets the user redeem a code,
 * including one read by a QR scan. SwipeRefreshHelper receives this activity as its DataLoader.
 * getDataFromServer asks for the page after the last coupon id held, and the replies return
 * through onSuccess, onFailure or onError, told apart by request key. The coupons list is shared
 * with CouponAdapter, so each reply ends in notifyDataSetChanged. The popup and the helper are
 * created in initValue, and clicks and refreshes depend on them.
 */
package com.solvifen.accounting.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bravilor.core.util.ToastUtil;
import com.bravilor.qrcode.MipcaActivityCapture;
import com.solvifen.accounting.R;
import com.solvifen.accounting.adapter.CouponAdapter;
import com.solvifen.accounting.model.CouponBO;
import com.solvifen.accounting.model.UserBO;
import com.solvifen.accounting.util.DataLoader;
import com.solvifen.accounting.util.SwipeRefreshHelper;
import com.solvifen.accounting.view.CouponCallback;
import com.solvifen.accounting.view.CouponQrPopup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyCouponActivity extends BaseTitleActivity implements DataLoader, CouponCallback {

    private CouponAdapter couponAdapter;
    private SwipeRefreshHelper refresher;
    /**
     * This list is shared with couponAdapter, so every change here must be followed by
     * notifyDataSetChanged to show up.
     */
    private List<CouponBO> coupons = new ArrayList<>();
    private CouponQrPopup popup;

    @Bind(R.id.discountCode)
    TextView tvCoupon;

    @Bind(R.id.list)
    ListView lvListView;

    @Bind(R.id.swipeContainer)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    void initTitle() {
        titleView.setText(R.string.my_coupon);
        rightButton.setText(R.string.show_coupon);
        rightButton.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.useThisDiscountCode)
    void click() {
        // Needs popup, which initValue creates.
        popup.showDiscountCodePopupWindow(lvListView);
    }

    @Override
    void onTitleRightClick() {
        // The QR image comes from the session user and is filled in by the GET reply in onSuccess
        // when the user had no discount code.
        popup.showQrCodeWindow(tvCoupon, session.getUser().getQrCode());
    }

    @Override
    int getContentView() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void getDataFromServer() {
        refresher.setRefresh();
        // Id 0 requests the first page. Later pages pass the id of the last coupon held; for
        // example, with 20 coupons loaded the request carries coupons.get(19).getId().
        int id = 0;
        if (!refresher.firstPage) {
            int count = coupons.size();
            if (count > 0) id = coupons.get(count - 1).getId();//最后一条记录 ID
        }
        apiClient.getCoupons(id, this);

        // The code is fetched only when the session user has none, and its reply arrives under key
        // GET.
        if (TextUtils.isEmpty(session.getUser().getDiscountCode())) {
            apiClient.getCouponCode("GET", this);
        }
    }

    @Override
    void initValue() {
        tvCoupon.setText(session.getUser().getDiscountCode());
        tvCoupon.setTextIsSelectable(true);

        couponAdapter = new CouponAdapter(this, coupons);
        lvListView.setAdapter(couponAdapter);

        popup = new CouponQrPopup();
        popup.initQrCode(this);
        popup.initCouponCode(this);

        refresher = new SwipeRefreshHelper(swipeRefreshLayout, this);
        // Runs the helper's refresh once during setup instead of waiting for a swipe.
        refresher.onRefresh();
    }

    @Override
    void initViewById() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 1000 is the QR scan started by useQrCode; only a RESULT_OK return passes the
            // scanned result string to useCouponCode.
            case 1000:
                if (resultCode == RESULT_OK) {
                    useCouponCode(data.getExtras().getString("result"));
                }
                break;
        }
    }

    @Override
    public void onError(int code, String message, Object tag, String requestKey) {
        super.onError(code, message, tag, requestKey);
        // The spinner is stopped on every error so the refresh view does not stay busy.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(int code, JSONObject response, Object tag, String requestKey) {
        super.onFailure(code, response, tag, requestKey);
        swipeRefreshLayout.setRefreshing(false);
        // Code 8303 shows the server's msg text, and 1002 shows a fixed prompt to re-enter the
        // code; other codes get only the base handling.
        if (code == 8303) {
            ToastUtil.t(response.optString("msg"));
        } else if (code == 1002) {
            ToastUtil.t("优惠码错误, 请重输");
        }
    }

    @Override
    public void onSuccess(int code, JSONObject response, Object tag, String requestKey) {
        super.onSuccess(code, response, tag, requestKey);
        swipeRefreshLayout.setRefreshing(false);
        // requestKey tells the requests apart: "USED" and "GET" are passed by this class,
        // "discount" answers the page request.
        if (requestKey.equals("discount")) {
            List<CouponBO> couponBos = JSON.parseArray(response.optString("payload"), CouponBO.class);
            int moreCount = couponBos.size();
            // A page shorter than 20 marks the end. For example, 7 rows set noMoreData and are
            // still appended; 0 rows also show a no-more-data toast.
            if (moreCount < 20) {
                refresher.noMoreData = true;
                if (moreCount == 0) ToastUtil.t("没有更多的数据了");
            }
            // On the first page the old rows are cleared before adding, so a refresh replaces the
            // list. Clearing firstPage makes the next call page from the last id.
            if (refresher.firstPage) {
                coupons.clear();
            }
            refresher.firstPage = false;
            coupons.addAll(couponBos);
        } else if (requestKey.equals("USED")) {
            ToastUtil.t("您已成功获得一张优惠券");
            CouponBO couponBO = JSON.parseObject(response.optString("payload"), CouponBO.class);
            // A newly redeemed coupon is put at the top, and the list scrolls there.
            coupons.add(0, couponBO);
            lvListView.smoothScrollToPosition(0);
        } else if (requestKey.equals("GET")) {
            JSONObject json = response.optJSONObject("payload");
            String discountCode = json.optString("promoCode");
            String qrCode = json.optString("qrCodeBase64");

            // Storing the code and QR string on the session user lets onTitleRightClick use them
            // and stops getDataFromServer from asking again.
            UserBO user = session.getUser();
            user.setDiscountCode(discountCode);
            user.setQrCode(qrCode);
            tvCoupon.setText(discountCode);
        }
        // Runs for every request key, including keys that none of the branches handle.
        couponAdapter.notifyDataSetChanged();
    }

    @Override
    public void useCouponCode(String code) {
        showLoading();
        // The reply comes back to onSuccess under key USED.
        apiClient.useCouponCode(code, "USED", this);
    }

    @Override
    public void useQrCode() {
        Intent intent = new Intent();
        intent.setClass(this, MipcaActivityCapture.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 1000 is the one onActivityResult matches to read the scan result.
        startActivityForResult(intent, 1000);
    }
}
