/*
 * Shows a list of cost transfer records and reloads it from the server when a filter comes back
 * from the filter screen. initValue fills the shared costTransfers list with five local rows,
 * attaches the adapter to that list and requests data with an empty StorageFilter. onSuccess
 * replaces the list contents with the parsed payload and notifies the adapter. doActionDetail
 * opens StorageFilterActivity for a result, and onActivityResult reads the returned filter and
 * repeats the request. StorageFilter is the Parcelable that carries the six optional filter fields
 * between the screens.
 */
package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ListView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.solvifen.accounting.R;
import com.solvifen.accounting.activity.StorageFilterActivity;
import com.solvifen.accounting.adapter.CostTransferAdapter;
import com.solvifen.accounting.model.CostTransferBO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 费用转移
 */
public class CostTransferFragment extends StorageBaseFragment {
    /**
     * Assigned and cleared by CostTransferFragment$$ViewBinder.
     */
    @Bind(R.id.lv_listView)
    ListView lvListView;
   private CostTransferAdapter adapter;
    /**
     * The adapter holds this same list instance, so the code only changes it in place (add, clear,
     * addAll) and then notifies the adapter.
     */
    private List<CostTransferBO> costTransfers=new ArrayList<>();

    /**
     * Current query filter. It starts as a StorageFilter with every field null and is replaced by
     * the one returned from the filter screen.
     */
    private StorageFilter storageFilter;
    /**
     * 发起筛选
     */
    @Override
    public void doActionDetail(int storageActionType, String title) {
        Intent intent=new Intent(context, StorageFilterActivity.class);
        // Request code 1000 must match the check in onActivityResult. storageActionType and title
        // are not used here.
        startActivityForResult(intent,1000);
    }
    @Override
    protected int getContentView() {
        return R.layout.fragment_costtransfer;
    }

    @Override
    protected void initValue() {
        // The five rows differ only in creation time: indexes 3 and 4 pass i>2 and get the later
        // timestamp, while 0 to 2 keep the earlier one.
        for (int i=0;i<5;i++){
            CostTransferBO costTransfer=new CostTransferBO();
            costTransfer.setOrderNo("A15101201");
            costTransfer.setComment("手机+外壳等其他外设设备");
            costTransfer.setTotalAmount(20*10000);
            costTransfer.setBusinessUnitName("苹果");
            costTransfer.setCreationTime(1448421781175L);
            if(i>2){
                costTransfer.setCreationTime(1448522901175L);
            }
            costTransfers.add(costTransfer);
        }
        // The adapter is created over costTransfers itself, so later changes to that list show
        // after notifyDataSetChanged.
        adapter=new CostTransferAdapter(context,costTransfers);
        lvListView.setAdapter(adapter);
        /**
         * 获取初始化数据
         */
        storageFilter=new StorageFilter();
        showLoadingDialog();
        // Passes this fragment as the callback, so the reply is handled in onSuccess.
        apiClient.getCostTransfer(storageFilter,this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match; a cancelled filter screen leaves
        // storageFilter and the list as they were.
        if(resultCode== Activity.RESULT_OK && requestCode==1000){
            // The returned filter replaces the previous one entirely; fields are not merged.
            storageFilter=data.getParcelableExtra("filter");
            showLoadingDialog();
            apiClient.getCostTransfer(storageFilter,this);
        }
    }

    @Override
    public void onSuccess(int code, JSONObject response, Object tag, String requestKey) {
        super.onSuccess(code, response, tag, requestKey);
        /*解析数据*/
        if (requestKey.equals("books/%s/inventory/costTransfer")) {
            // Clears before adding, so a reply replaces every row, including the five built in
            // initValue.
            costTransfers.clear();
            List<CostTransferBO> list= JSON.parseArray(response.optString("payload"), CostTransferBO.class);
          costTransfers.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Fields are boxed so each can be null, meaning unset; writeValue and readValue carry that
     * null across the parcel.
     */
    public static class StorageFilter implements Parcelable {
        private Long start;
        private Long until;
        private Integer storageId;
        private Integer clientId;
        private String orderNum;
        private String comment;

        public StorageFilter() {
        }

        /**
         * Reads the fields in the exact order writeToParcel writes them; changing one order
         * without the other shifts every later field.
         */
        protected StorageFilter(Parcel in) {
            this.start = (Long) in.readValue(Long.class.getClassLoader());
            this.until = (Long) in.readValue(Long.class.getClassLoader());
            this.storageId = (Integer) in.readValue(Integer.class.getClassLoader());
            this.clientId = (Integer) in.readValue(Integer.class.getClassLoader());
            this.orderNum = in.readString();
            this.comment = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.start);
            dest.writeValue(this.until);
            dest.writeValue(this.storageId);
            dest.writeValue(this.clientId);
            dest.writeString(this.orderNum);
            dest.writeString(this.comment);
        }

        /**
         * Android looks up this static CREATOR field to rebuild a StorageFilter from a parcel, for
         * example when getParcelableExtra reads the filter extra.
         */
        public static final Parcelable.Creator<StorageFilter> CREATOR = new Parcelable.Creator<StorageFilter>() {
            public StorageFilter createFromParcel(Parcel source) {
                return new StorageFilter(source);
            }

            public StorageFilter[] newArray(int size) {
                return new StorageFilter[size];
            }
        };

        public Integer getClientId() {
            return clientId;
        }

        public String getComment() {
            return comment;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public Long getStart() {
            return start;
        }

        public Integer getStorageId() {
            return storageId;
        }

        public Long getUntil() {
            return until;
        }

        public void setClientId(Integer clientId) {
            this.clientId = clientId;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setStart(Long start) {
            this.start = start;
        }

        public void setStorageId(Integer storageId) {
            this.storageId = storageId;
        }

        public void setUntil(Long until) {
            this.until = until;
        }

        /**
         * Joins all six fields in declaration order as name=value pairs separated by &, using each
         * value's string form as is. With start=100 and until=200, the text begins
         * start=100&until=200&storageId=.
         */
        public String toQuery() {
            return "start=" + start + "&until=" + until + "&storageId=" + storageId
                    + "&clientId=" + clientId + "&orderNum=" + orderNum + "&comment=" + comment;
        }
    }
}
