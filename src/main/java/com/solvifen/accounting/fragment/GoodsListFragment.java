/*
 * Lists goods in pages. getDataFromServer asks for the page after the last loaded item's id.
 * onSuccess appends each returned page to items, replacing them on the first page and marking the
 * end when a page has fewer than 20 entries. doAction opens the goods add screen.
 */
package com.solvifen.accounting.fragment;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.solvifen.accounting.activity.GoodsMngAddActivity;
import com.solvifen.accounting.model.StrictGoodsBO;

import java.util.List;

import org.json.JSONObject;

public class GoodsListFragment extends CommonListViewFragment<StrictGoodsBO> {
    @Override
    public void doAction() {
        Intent intent = new Intent(context, GoodsMngAddActivity.class);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void getDataFromServer() {
        super.getDataFromServer();
        // next pages continue after the id of the last loaded item
        int id = 0;
        if (!refresher.firstPage) {
            int size = items.size();
            if (size > 0) {
                // If items end with id 57, the next request passes 57; the first page or an empty
                // list passes 0.
                id = items.get(size - 1).getId();
            }
        }
        apiClient.getGoodsMng(id, this);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject res, Object tag, String requestKey) {
        super.onSuccess(statusCode, res, tag, requestKey);
        // requestKey must be non-null, because equals is called on it.
        if (requestKey.equals("books/%s/inventory/items")) {
            List<StrictGoodsBO> goods = JSON.parseArray(res.optString("payload"), StrictGoodsBO.class);
            // 20 is taken as the page size, so a shorter page is the last one.
            if (goods.size() < 20) {
                refresher.noMoreData = true;
            }
            if (refresher.firstPage) {
                items.clear();
            }
            items.addAll(goods);
            // Only the new page goes to displayItems, while items holds every page loaded so far.
            displayItems(goods);
            refresher.firstPage = false;
        }
    }

}
