/*
 * Manages a paged list of departments or projects, chosen by fragmentType, with add, edit and
 * delete. A DepartmentProjectEditPopup collects an entry and calls editCallback, which updates
 * stored entries and adds new ones. onSuccess merges pages, deletions and additions into the items
 * list the adapter shows, then refreshes it.
 */
package com.solvifen.accounting.fragment;

import com.alibaba.fastjson.JSON;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.adapter.DepartmentProjectAdapter;
import com.solvifen.accounting.model.DepartmentProjectMngBO;
import com.solvifen.accounting.view.DepartmentProjectEditPopup;
import com.solvifen.accounting.view.EditCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 工作组和项目都调用
 */
public class DepartmentProjectMngFragment extends SettingMngBaseFragment implements EditCallback {
    private DepartmentProjectAdapter adapter;
    /**
     * Shared with the adapter, so it is only changed in place before notifyDataSetChanged.
     */
    private List<DepartmentProjectMngBO> items=new ArrayList<>();
    private DepartmentProjectEditPopup popup;
    @Override
    protected int getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    protected void onItemAction(int position) {
        DepartmentProjectMngBO bo=items.get(position);
        // Passes the chosen entry to the popup; an id above 0 later routes its save to the update
        // call.
        popup.showPopupWindow(lvListView,bo);
    }
    @Override
    public void editCallback(DepartmentProjectMngBO bo) {
        showLoadingDialog();
        // An id above 0 means a stored entry and selects the update call; 0 or less adds a new
        // one.
        if(bo.getId()>0)
            apiClient.updateSettingMngData(fragmentType, bo.getId(), bo, "EDIT", this);
        else
            apiClient.addSettingMngData(fragmentType,bo,"ADD",this);
    }

    @Override
    public void getDataFromServer() {
        super.getDataFromServer();
        int fromId=0;
        if(!listRefresher.firstPage){
            int size=items.size();
            if(size>0)
                fromId=items.get(size-1).getId();
        }
        // fromId is 0 for the first page and otherwise the last loaded entry's id.
        apiClient.getSettingMngData(fromId,fragmentType,this);
    }

    @Override
    protected void initValue() {
        super.initValue();
        adapter=new DepartmentProjectAdapter(context,items);
        adapter.setItemClickListener(this);
        lvListView.setAdapter(adapter);
        popup=new DepartmentProjectEditPopup();
        popup.init(this,title);
        listRefresher.onRefresh();
    }

    @Override
    protected void addEntry() {
        // Opens the popup with no entry.
        popup.showPopupWindow(lvListView,null);
    }
    @Override
    public void onSuccess(int code, JSONObject response, Object tag, String requestKey) {
        super.onSuccess(code, response, tag, requestKey);
        // Which of the two keys arrives depends on fragmentType, so both are handled the same way.
        if (requestKey.equals("books/%s/settings/departments")||requestKey.equals("books/%s/settings/projects")) {
            List<DepartmentProjectMngBO> list = JSON.parseArray(response.optString("payload"), DepartmentProjectMngBO.class);
            int size=list.size();
            // A page under 20 rows ends paging, and an empty page also shows a toast.
            if(size<20){
                listRefresher.noMoreData=true;
                if(size==0) {
                    ToastUtil.t("没有更多的数据了");
                }
            }
            if(listRefresher.firstPage)
                items.clear();
            listRefresher.firstPage=false;
            items.addAll(list);
        }
        else if (requestKey.equals("DEL")) {
           // DEL's tag carries the deleted id; the first matching row is removed.
           int id=(int)tag;
            int size=items.size();
            for (int i=0;i<size;i++){
                if(id==items.get(i).getId()){
                    items.remove(i);
                    break;
                }
            }
        }
        else if (requestKey.equals("ADD")) {
          DepartmentProjectMngBO bo=  JSON.parseObject(response.optString("payload"),DepartmentProjectMngBO.class);
            // A new entry goes to the top, and the list scrolls to it.
            items.add(0,bo);
            lvListView.smoothScrollToPosition(0);
        }
        // Runs after every reply, including EDIT, which changes nothing above.
        adapter.notifyDataSetChanged();
    }
}
