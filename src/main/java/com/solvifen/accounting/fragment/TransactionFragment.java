/*
 * Lists transaction records in a pull-to-refresh list, paged by the last record's id and narrowed
 * by a TFilter. initValue fixes the account type and basic type from the intent, and doAction
 * opens the filter screen; its result replaces the filter, the fixed types are applied again, and
 * the list reloads. Tapping a row asks for confirmation before a delete, and a "DEL" reply removes
 * the record whose id comes back as the tag. TFilter turns its non-null conditions into a query
 * string.
 */
package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.bravilor.core.adapter.ItemClickListener;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.activity.TransactionFilterActivity;
import com.solvifen.accounting.adapter.TransactionAdapter;
import com.solvifen.accounting.model.TransactionBO;
import com.solvifen.accounting.util.DataLoader;
import com.solvifen.accounting.util.SwipeRefreshHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TransactionFragment extends BaseCacheFragment implements AdapterView.OnItemClickListener, ItemClickListener, DataLoader {

    @Bind(R.id.lv_list_view) ListView lvListView;
    @Bind(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;

    private TransactionAdapter adapter;
    /**
     * Shared with the adapter, so every change here is followed by notifyDataSetChanged.
     */
    List<TransactionBO> transactions = new ArrayList<TransactionBO>();

    /**
     * Read from the intent, with -1 when absent. Only positive values go into the filter, both at
     * startup and after every new filter from the filter screen, so the filter screen cannot
     * change them.
     */
    private int accountType;
    private int basicType;

    //收支筛选条件
    private TFilter filter = new TFilter();
    /**
     * Created in initValue, so the paging and refresh calls depend on initValue having run.
     */
    private SwipeRefreshHelper refreshHelper;

    public void doAction() {

        Intent intent = new Intent(context, TransactionFilterActivity.class);
        // Request code 1000 is the one onActivityResult checks for.
        startActivityForResult(intent, 1000);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_transaction;
    }

    @Override
    public void getDataFromServer() {

        refreshHelper.setRefresh();

        // Same cursor rule as the bill list: 0 on the first page or an empty list, otherwise the
        // last record's id.
        int id = 0;
        if (!refreshHelper.firstPage) {
            int size = transactions.size();
            if (size > 0) {
                id = transactions.get(size - 1).getId();
            }
        }

        apiClient.getTransactions(id, filter, this);
    }

    @Override
    protected void initValue() {

        adapter = new TransactionAdapter(context, transactions);
        adapter.setItemClickListener(this);
        lvListView.setAdapter(adapter);

        Intent intent = getActivity().getIntent();
        accountType = intent.getIntExtra("accountType", -1);
        basicType = intent.getIntExtra("basicType", -1);
        if (accountType > 0) {
            filter.setAccountType(accountType);
        }
        if (basicType > 0) {
            filter.setBasicType(basicType);
        }

        lvListView.setOnItemClickListener(this);

        refreshHelper = new SwipeRefreshHelper(swipeRefreshLayout, this);
        refreshHelper.onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            // The returned filter replaces the old one completely, so the intent's fixed types
            // must be applied again. For example, with accountType 2 from the intent and 5 chosen
            // on the filter screen, the filter ends with 2.
            filter = (TFilter) data.getSerializableExtra("filter");
            if (accountType > 0) {
                filter.setAccountType(accountType);
            }
            if (basicType > 0) {
                filter.setBasicType(basicType);
            }
            // Reloads through the same call used at startup, now with the new filter.
            refreshHelper.onRefresh();
        }
    }

    @Override
    public void onError(int stateCode, String message, Object tag, String requestKey) {
        super.onError(stateCode, message, tag, requestKey);
        // The spinner is stopped on errors and failures as well as on success, so it never stays
        // on after a request ends.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(int stateCode, JSONObject json, Object tag, String action) {
        super.onFailure(stateCode, json, tag, action);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemChildClickListener(View view, int position) {

    }

    @Override
    public boolean onItemChildLongClickListener(View view, int position) {
        return false;
    }

    @Override
    public void onLoadMore() {
        // Once a short page has set noMoreData, scrolling sends no further requests.
        if (!refreshHelper.noMoreData) {
            getDataFromServer();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The number shown is the list position plus one, not the record id. The confirm listener
        // receives the position.
        AlertDialog deleteDialog = new AlertDialog.Builder(getActivity())
                .setTitle("删除收支记录")
                .setMessage("是否删除编号为 " + (position + 1) + " 的记录?")
                .setPositiveButton("确定", new TransactionDeleteConfirmListener(this, position))
                .setNegativeButton("取消", new TransactionDialogDismissListener(this))
                .create();

        deleteDialog.show();
    }

    @Override
    public void onSuccess(int stateCode, JSONObject json, Object tag, String action) {
        super.onSuccess(stateCode, json, tag, action);
        swipeRefreshLayout.setRefreshing(false);

        if (action.equals("books/%s/bookkeeping/transactionActivities")) {

            String transactionsStr = json.optString("payload");
            List<TransactionBO> items = JSON.parseArray(transactionsStr, TransactionBO.class);

            int size = items.size();
            // Fewer than 20 rows marks the last page, and an empty page also shows a toast. The
            // first page replaces the list, and later pages append.
            if (size < 20) {
                refreshHelper.noMoreData = true;
                if (size == 0) {
                    ToastUtil.t("没有更多的数据");
                }
            }

            if (refreshHelper.firstPage) {
                transactions.clear();
            }
            refreshHelper.firstPage = false;

            transactions.addAll(items);
            adapter.notifyDataSetChanged();

        } else if(action.equals("DEL")){
            ToastUtil.t("删除成功");
            // The tag is the deleted record's id. The loop stops at the first match, which is
            // needed because removing shifts the later entries while the loop bound stays fixed.
            int id = (Integer) tag;

            for (int i = 0, length = transactions.size(); i < length; i++) {
                if (id == transactions.get(i).getId()) {
                    transactions.remove(i);
                    break;
                }
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Serializable so it can come back from the filter screen as the "filter" extra; a null field
     * means that condition is not applied.
     */
    public static class TFilter implements Serializable {

        public Integer getAccountId() {
            return accountId;
        }

        public Integer getAccountType() {
            return accountType;
        }

        public Integer getBasicType() {
            return basicType;
        }

        public Integer getBusinessUnitId() {
            return businessUnitId;
        }

        public String getDesc() {
            return desc;
        }

        public Integer getInoutTypeId() {
            return inoutTypeId;
        }

        public Integer getStaffId() {
            return staffId;
        }

        public Long getStart() {
            return start;
        }

        public Long getUntil() {
            return until;
        }

        public void setAccountId(Integer accountId) {
            this.accountId = accountId;
        }

        public void setAccountType(Integer accountType) {
            this.accountType = accountType;
        }

        public void setBasicType(Integer basicType) {
            this.basicType = basicType;
        }

        public void setBusinessUnitId(Integer businessUnitId) {
            this.businessUnitId = businessUnitId;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setInoutTypeId(Integer inoutTypeId) {
            this.inoutTypeId = inoutTypeId;
        }

        public void setStaffId(Integer staffId) {
            this.staffId = staffId;
        }

        public void setStart(Long start) {
            this.start = start;
        }

        public void setUntil(Long until) {
            this.until = until;
        }

        /**
         * Puts all nine conditions into a map, keeps only the non-null ones, and strips the
         * leading "&". For example, start 100 with desc "abc" gives "start=100&desc=abc" in the
         * HashMap's iteration order, so the order is not fixed; if every field is null, the result
         * is "".
         */
        public String toQuery() {

            Map<String, Object> params = new HashMap<String, Object>();

            params.put("start", start);
            params.put("until", until);
            params.put("accountId", accountId);
            params.put("inoutTypeId", inoutTypeId);
            params.put("basicType", basicType);
            params.put("accountType", accountType);
            params.put("staffId", staffId);
            params.put("businessUnitId", businessUnitId);
            params.put("desc", desc);

            String query = toQuery(params);

            return query.length() > 0 ? query.substring(1) : "";
        }

        /**
         * Appends "&key=value" for each non-null entry using the value's string form, in the map's
         * iteration order.
         */
        public String toQuery(Map<String, Object> params) {

            StringBuilder sb = new StringBuilder();
            for (String key : params.keySet()) {

                Object value = params.get(key);
                if (value != null) {
                    sb.append("&");
                    sb.append(key);
                    sb.append("=");
                    sb.append(value);
                }
            }

            return sb.toString();
        }

        // ====================== private attributes ===================================================================

        //时间筛选条件
        private Long start;
        private Long until;
        //账户筛选条件
        private Integer accountId;
        //来源类别筛选条件
        private Integer inoutTypeId;
        //来源类别筛选条件
        private Integer basicType;
        //账户类型筛选条件
        private Integer accountType;
        //业务员筛选条件
        private Integer staffId;
        //往来单位
        private Integer businessUnitId;
        //关键字筛选条件
        private String desc;
    }
}
