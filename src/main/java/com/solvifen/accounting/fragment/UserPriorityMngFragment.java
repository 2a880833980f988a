/*
 * Manages the user permission list of a book. It pages entries from the server, opens an edit
 * screen for a row, merges the edited or added entry back into the list, and deletes rows on the
 * server. The priorities list backs the adapter, and every successful reply ends with
 * notifyDataSetChanged. Rows are matched by id when merging results from the edit screen, but by
 * uid when deleting. The signed-in user's own row can be neither edited nor deleted.
 */
package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.bravilor.core.util.ToastUtil;
import com.bravilor.core.adapter.ItemClickListener;
import com.solvifen.accounting.R;
import com.solvifen.accounting.activity.SettingMngEditActivity;
import com.solvifen.accounting.adapter.UserPriorityAdapter;
import com.solvifen.accounting.model.UserPriorityMngBO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 用户权限设置
 */
public class UserPriorityMngFragment extends SettingMngBaseFragment implements ItemClickListener {
    /**
     * Backs the adapter; every change to it is followed by notifyDataSetChanged.
     */
    private List<UserPriorityMngBO> priorities = new ArrayList<>();
    private UserPriorityAdapter adapter;

    /**
     * Returns the user id rather than the entry id. The delete request sends this value, and the
     * DEL reply is matched against uid.
     */
    @Override
    protected int getItemId(int position) {
        return priorities.get(position).getUid();
    }

    @Override
    protected void onItemAction(int position) {
        // Request code 1000 tells onActivityResult that an existing entry was edited.
        Intent intent = SettingMngEditActivity.newIntent(context, title, fragmentType);
        intent.putExtra("obj", priorities.get(position));
        startActivityForResult(intent, 1000);
    }

    @Override
    public void getDataFromServer() {
        super.getDataFromServer();
        // The first page sends 0; later pages send the id of the last loaded entry.
        int lastId = 0;
        if (!listRefresher.firstPage) {
            if (priorities.size() > 0) {
                lastId = priorities.get(priorities.size() - 1).getId();
            }
        }
        apiClient.getSettingMngData(lastId, fragmentType, this);
    }

    @Override
    protected void initValue() {
        super.initValue();
        adapter = new UserPriorityAdapter(context, priorities);
        adapter.setItemClickListener(this);
        lvListView.setAdapter(adapter);
        // The initial load is triggered only after the adapter exists, because onSuccess notifies
        // it.
        listRefresher.onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            UserPriorityMngBO obj = (UserPriorityMngBO) data.getParcelableExtra("obj");
            if (obj != null) {
                // 1000: edited entry, 1001: added entry
                if (requestCode == 1000 || requestCode == 1001) {
                    // Replaces the entry with the same id in place; when none matches, as for a
                    // new entry, the object is appended at the end.
                    int id = obj.getId();
                    boolean isfind = false;
                    for (int i = 0, size = priorities.size(); i < size; i++) {
                        if (id == priorities.get(i).getId()) {
                            priorities.set(i, obj);
                            isfind = true;
                            break;
                        }
                    }
                    if (!isfind) {
                        priorities.add(obj);
                    }
                    // Scrolls to the last row, where an appended entry lands.
                    if (requestCode == 1001) {
                        lvListView.smoothScrollToPosition(priorities.size() - 1);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onError(int requestCode, String error, Object params, String url) {
        dismissProgress();
        // Request code 9999 gets its own message and skips the base class error handling; the
        // progress dialog is dismissed in either case.
        if(requestCode == 9999) {
            ToastUtil.t("非VIP会员没有操作用户的权限");
            return;
        }
        super.onError(requestCode, error, params, url);
    }

    @Override
    public void onItemChildClickListener(View v, int position) {
        switch (v.getId()) {
            case R.id.partner_action2:
                // Compares the row's uid with the signed-in user's id; on a match only a toast is
                // shown and no request is sent.
                if (priorities.get(position).getUid() == appSession.getUserId()) {
                    ToastUtil.t("不能删除自己权限");
                    return;
                }
                showLoadingDialog();
                // onSuccess expects the reply with requestUrl "DEL" and this uid as requestParams.
                apiClient.delSettingMngData(fragmentType, getItemId(position), "DEL", this);
                break;
            case R.id.partner_action1:
                // Same self-check as for delete; otherwise the edit screen opens for this row.
                if (priorities.get(position).getUid() == appSession.getUserId()) {
                    ToastUtil.t("不能更改自己权限");
                    return;
                }
                onItemAction(position);
                break;
        }
    }

    @Override
    public void onSuccess(int what, JSONObject jsonObject, Object requestParams, String requestUrl) {
        super.onSuccess(what, jsonObject, requestParams, requestUrl);
        if (requestUrl.equals("books/%s/settings/permissions")) {
            List<UserPriorityMngBO> entries = JSON.parseArray(jsonObject.optString("payload"), UserPriorityMngBO.class);
            int size = entries.size();
            // Fewer than 20 entries ends paging, and an empty page also shows a toast.
            if (size < 20) {
                listRefresher.noMoreData = true;
                if (size == 0) {
                    ToastUtil.t("没有更多的数据了");
                }
            }
            if (listRefresher.firstPage) {
                this.priorities.clear();
            }
            // firstPage is cleared so that the next getDataFromServer sends the last loaded id.
            listRefresher.firstPage = false;
            this.priorities.addAll(entries);
        } else if (requestUrl.equals("DEL")) {
            // requestParams is unboxed to the uid that was sent; only the first matching row is
            // removed, and nothing is removed if the row is already gone.
            int id = (int) requestParams;
            for (int i = 0, size = priorities.size(); i < size; i++) {
                if (id == priorities.get(i).getUid()) {
                    priorities.remove(i);
                    break;
                }
            }
        }
        // Runs for every successful reply, including ones that match neither branch.
        adapter.notifyDataSetChanged();
    }
}
