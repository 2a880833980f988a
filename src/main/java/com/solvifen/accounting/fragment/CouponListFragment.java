/*
 * Lists vouchers fetched from the server a page at a time and labels each by its amount.
 * getDataFromServer requests the page after the last loaded item. onSuccess appends the parsed
 * page to the shared items list, displays it and marks the end when a page is short.
 */
package com.solvifen.accounting.fragment;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solvifen.accounting.model.CouponBO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 代金券
 */
public class CouponListFragment extends CommonListViewFragment<CouponBO>{
    @Override
    protected List<String> extractNames(List<CouponBO> list) {
        List<String> names=new ArrayList<String>();
        for (CouponBO coupon:list){
            // Amounts are in hundredths: a voucher amount of 5000 is labelled "代金券: 50.0元".
            names.add("代金券: "+coupon.getVoucherAmount()/100+"元");
        }
        return names;
    }
    @Override
    public void getDataFromServer() {
        super.getDataFromServer();
        // The first page starts from id 0; later pages pass the id of the last loaded coupon as
        // the cursor, so items ending at id 57 request from 57.
        int fromId=0;
        if(!refresher.firstPage){
            int size=items.size();
            if(size>0)
                fromId=items.get(size-1).getId();
        }
        apiClient.getCoupons(fromId,this);
    }

    @Override
    void initState() {
        // With an empty title, the title text is left unchanged.
        if(!TextUtils.isEmpty(title))
        titleView.setText("选择"+title);
    }

    @Override
    public void onSuccess(int code, JSONObject response, Object tag, String requestKey) {
        super.onSuccess(code, response, tag, requestKey);
        if(requestKey.equals("discount")) {
            List<CouponBO> list = JSON.parseArray(response.optString("payload"), CouponBO.class);
            // A page with fewer than 20 coupons is taken as the last one.
            if(list.size()<20)
                refresher.noMoreData=true;
            if(refresher.firstPage)
                items.clear();
            items.addAll(list);
            displayItems(list);
            refresher.firstPage=false;
        }
    }
}
