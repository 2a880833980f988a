/*
 * Manages the list of income/expense types for fragmentType inside SettingMngBaseFragment: it owns
 * the items list and adapter, loads pages keyed by the last item's id, and keeps the list in step
 * with deletions and with results from the edit screen. onItemAction opens the editor for one item
 * with request code 1000, whose result replaces that item by id; a result for 1001 inserts a new
 * item at the top. Every onSuccess call ends by notifying the adapter, whatever api it carried.
 */
package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.bravilor.core.adapter.ItemClickListener;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.activity.SettingMngEditActivity;
import com.solvifen.accounting.adapter.InOutTypeAdapter;
import com.solvifen.accounting.model.InOutTypeBO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class InOutTypeMngFragment extends SettingMngBaseFragment implements ItemClickListener {
    private InOutTypeAdapter adapter;
    private List<InOutTypeBO> items = new ArrayList<>();

    @Override
    protected void initValue() {
        super.initValue();
        adapter = new InOutTypeAdapter(context, items);
        adapter.setItemClickListener(this);
        lvListView.setAdapter(adapter);
        // The first load starts only after the adapter is attached to the list.
        listRefresher.onRefresh();
    }

    @Override
    public void getDataFromServer() {
        super.getDataFromServer();
        int lastItemId = 0;
        // The first page sends 0 as cursor; later pages send the id of the last loaded item.
        if (!listRefresher.firstPage) {
            int size = items.size();
            if (size > 0) {
                lastItemId = items.get(size - 1).getId();
            }
        }
        apiClient.getSettingMngData(lastItemId, fragmentType, this);
    }

    @Override
    protected int getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    protected void onItemAction(int position) {
        Intent intent = SettingMngEditActivity.newIntent(context, title, fragmentType);
        intent.putExtra("obj", items.get(position));
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onSuccess(int stateCode, JSONObject ret, Object requestParams, String api) {
        super.onSuccess(stateCode, ret, requestParams, api);
        if (api.equals("books/%s/settings/inoutTypes")) {
            String payload = ret.optString("payload");
            List<InOutTypeBO> data = JSON.parseArray(payload, InOutTypeBO.class);
            int length = data.size();
            // A page shorter than 20 marks the end; an empty page also shows a toast.
            if (length < 20) {
                listRefresher.noMoreData = true;
                if (length == 0) {
                    ToastUtil.t("没有更多的数据了");
                }
            }
            if (listRefresher.firstPage) {
                items.clear();
            }
            // Cleared after the first page is handled so later pages append.
            listRefresher.firstPage = false;
            items.addAll(data);
        } else if (api.equals("DEL")) {
            // For "DEL", requestParams carries the deleted id as an Integer; only the first
            // matching item is removed, and an unknown id changes nothing.
            Integer id = (Integer) requestParams;
            int size = items.size();
            for (int i = 0; i < size; i++) {
                if (id == items.get(i).getId()) {
                    items.remove(i);
                    break;
                }
            }
        }
        // The adapter is notified even when the api matched neither branch.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the list untouched; for RESULT_OK, data must carry the "obj"
        // extra.
        if (resultCode == Activity.RESULT_OK) {
            InOutTypeBO info = data.getParcelableExtra("obj");
            if (requestCode == 1000) {
                int id = info.getId();
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    // Edited items are matched by id; if none matches, the list is left as is.
                    if (id == items.get(i).getId()) {
                        items.set(i, info);
                        break;
                    }
                }
            } else if (requestCode == 1001) {
                // New entries go first and the list scrolls to show them.
                items.add(0, info);
                lvListView.smoothScrollToPosition(0);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
