/*
 * Pages through department or project entries in a shared list and adds new ones through a
 * DepartmentProjectEditPopup. The setting type comes from the fragment arguments or the activity
 * intent and is passed with each request. onSuccess appends each page, or puts an entry returned
 * by ADD at the top of the items and of the shown names.
 */
package com.solvifen.accounting.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solvifen.accounting.R;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.model.DepartmentProjectMngBO;
import com.solvifen.accounting.view.DepartmentProjectEditPopup;
import com.solvifen.accounting.view.EditCallback;

import java.util.List;

import org.json.JSONObject;

public class DepartmentProjectListFragment extends CommonListViewFragment<DepartmentProjectMngBO> implements EditCallback {
    /**
     * Must be set through setDismissTitle before initState runs; it then hides the rl_title bar
     * instead of showing the base title.
     */
    private boolean dismissTitle;
    protected int type;
    protected DepartmentProjectEditPopup popup;

    @Override
    public void doAction() {
        // A null entry opens the popup for a new item.
        popup.showPopupWindow(lvListView,null);
    }

    @Override
    public void editCallback(DepartmentProjectMngBO bo) {
        showLoadingDialog();
        // This list only adds: every popup result goes to addSettingMngData, whatever its id.
        apiClient.addSettingMngData(type,bo,"ADD",this);
    }

    @Override
    public void getDataFromServer() {
        super.getDataFromServer();
        // The first page starts from id 0; later pages start from the last loaded item's id.
        int fromId=0;
        if(!refresher.firstPage){
            int size=items.size();
            if(size>0)
                fromId=items.get(size-1).getId();
        }
        apiClient.getSettingMngData(fromId,type,this);
    }

    @Override
    protected void initValue() {
        Bundle bundle=getArguments();
        if(bundle!=null){
            // A bundle whose type is 0 or less leaves type at its default 0; the intent is read
            // only when there are no arguments.
            int value=bundle.getInt("type");
            if(value>0)
                type=value;
        }else
            type=getActivity().getIntent().getIntExtra("type", StateCode.UNKNOWN.value());
        super.initValue();
        popup=new DepartmentProjectEditPopup();
        popup.init(this,title);
    }

    @Override
    void initState() {
        if(dismissTitle)
            findViewById(R.id.rl_title).setVisibility(View.GONE);
        else
            super.initState();
    }

    @Override
    public void onSuccess(int code, JSONObject response, Object tag, String requestKey) {
        super.onSuccess(code, response, tag, requestKey);
        if (requestKey.equals("books/%s/settings/departments")||requestKey.equals("books/%s/settings/projects")) {
            List<DepartmentProjectMngBO> list = JSON.parseArray(response.optString("payload"), DepartmentProjectMngBO.class);
            // Fewer than 20 items marks the last page.
            if(list.size()<20)
                refresher.noMoreData=true;
            if(refresher.firstPage)
                items.clear();
            items.addAll(list);
            displayItems(list);
            refresher.firstPage=false;
        }
        else if (requestKey.equals("ADD")) {
            DepartmentProjectMngBO item=JSON.parseObject(response.optString("payload"),DepartmentProjectMngBO.class);
            // The new item goes to index 0 of items, matching the name placed at the top.
            items.add(0,item);
            addNameToTop(item.getName());
        }
    }

    public void setDismissTitle(boolean dismissTitle) {
        this.dismissTitle = dismissTitle;
    }
}
