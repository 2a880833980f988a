package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.activity.SettingMngEditActivity;
import com.solvifen.accounting.adapter.CurrencyRateAdapter;
import com.solvifen.accounting.model.CurrencyRateMngBO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 货币汇率
 */
public class CurrencyRateFragment extends SettingMngBaseFragment {
    private CurrencyRateAdapter adapter;
    private List<CurrencyRateMngBO> rates=new ArrayList<>();
    @Override
    protected int getItemId(int position) {
        return rates.get(position).getId();
    }

    @Override
    protected void onItemAction(int position) {
        // Request code 1000 marks an edit of an existing row. onActivityResult also accepts 1001
        // and then scrolls to the top.
        Intent intent=SettingMngEditActivity.startActivity(context, title, fragmentType);
        intent.putExtra("obj",rates.get(position));
        startActivityForResult(intent, 1000);
    }

    @Override
    public void getDataFromServer() {
        super.getDataFromServer();
        // Paging cursor: 0 on refresh or when the list is empty, otherwise the id of the last
        // loaded rate.
        int fromId=0;
        if(!listRefresher.firstPage){
            int size=rates.size();
            if(size>0)
                fromId=rates.get(size-1).getId();
        }
        apiClient.getSettingMngData(fromId,fragmentType,this);
    }

    @Override
    public void onSuccess(int code, JSONObject response, Object tag, String requestKey) {
        super.onSuccess(code, response, tag, requestKey);
        if (requestKey.equals("books/%s/settings/currencyRate")) {
            List<CurrencyRateMngBO> list = JSON.parseArray(response.optString("payload"), CurrencyRateMngBO.class);
            int size=list.size();
            // Fewer than 20 rates ends paging; an empty page also shows a toast.
            if(size<20){
                listRefresher.noMoreData=true;
                if(size==0) {
                    ToastUtil.t("没有更多的数据了");
                }
            }
            if(listRefresher.firstPage)
                rates.clear();
            listRefresher.firstPage=false;
            rates.addAll(list);
        }
        else if (requestKey.equals("DEL")) {
            // For DEL the tag carries the deleted rate's id. Only the first matching row is
            // removed.
            int id=(int)tag;
            int size=rates.size();
            for (int i=0;i<size;i++){
                if(id==rates.get(i).getId()){
                    rates.remove(i);
                    break;
                }
            }
        }
        // Runs after every reply, including ones not handled above.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initValue() {
        super.initValue();
         adapter=new CurrencyRateAdapter(context,rates);
        adapter.setItemClickListener(this);
        lvListView.setAdapter(adapter);

        listRefresher.onRefresh();
    }

    /**
     * 当编辑完后返回列表，那么需要更新
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode== Activity.RESULT_OK){
            CurrencyRateMngBO updateBO=data.getParcelableExtra("obj");
            if(updateBO!=null){
                // Rows are matched by id; an added rate goes to the top.
                if(requestCode==1000||requestCode==1001){
                    int id=updateBO.getId();
                    int size=rates.size();
                    for (int i=0;i<size;i++){
                        if(id==rates.get(i).getId()){
                            rates.set(i,updateBO);
                            break;
                        }
                    }
                    if(requestCode==1001) {
                        rates.add(0,updateBO);
                        lvListView.smoothScrollToPosition(0);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
