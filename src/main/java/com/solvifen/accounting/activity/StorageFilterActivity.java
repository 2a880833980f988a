/*
 * Collects search criteria for stock entries and returns them to the caller as a StorageFilter.
 * ButterKnife fills the view fields in initViewById, and initValue then sets up the date dialogs,
 * the confirm button and the depot and client pickers. Picked objects come back through
 * onActivityResult into depot and client. Pressing confirm runs returnFilter, which checks the
 * input, packs the filter into the launching intent and finishes with RESULT_OK.
 */
package com.solvifen.accounting.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.helper.ListNavigator;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.fragment.CostTransferFragment.StorageFilter;
import com.solvifen.accounting.model.ClientStaffProviderMngBO;
import com.solvifen.accounting.model.DepotBO;
import com.solvifen.accounting.util.DateUtil;
import com.solvifen.accounting.view.Text2View;
import com.solvifen.accounting.view.TextDateView;
import com.solvifen.accounting.view.TextEditView;

/*
* 成本转移-入库筛选
* */
public class StorageFilterActivity extends BaseTitleActivity {

    @Bind(R.id.tdv_start_date)
    TextDateView tdvStartDate;
    @Bind(R.id.tdv_end_date)
    TextDateView tdvEndDate;

    @Bind(R.id.ttv_depot)
    Text2View ttvDepot;
    @Bind(R.id.ttv_client)
    Text2View ttvClient;

    @Bind(R.id.tev_order_no)
    TextEditView tevOrderNo;

    @Bind(R.id.et_desc)
    EditText etDesc;

    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * The last depot picked; it stays null until a pick result comes back, and returnFilter reads
     * it.
     */
    private DepotBO depot;
    private ClientStaffProviderMngBO client;


    @Override
    void initTitle() {
        titleView.setText(R.string.search);
    }

    @Override
    int getContentView() {
        return R.layout.activity_storage_filter;
    }

    @Override
    void initValue() {
        // tvConfirm is used here, so initViewById must already have bound the views; the click is
        // then handled by this activity's onClick.
        tvConfirm.setText(R.string.confirm);
        tvConfirm.setOnClickListener(this);

        tdvStartDate.initDateDialog();
        tdvEndDate.initDateDialog();

        ListNavigator selector = new ListNavigator(this);

        // Each row is tagged with the StateCode value whose case in onActivityResult stores that
        // row's pick.
        ttvDepot.setTag(StateCode.DEPOT.value());
        ttvClient.setTag(StateCode.CLIENT.value());

        selector.initSelector(ttvDepot, ttvClient);

    }

    @Override
    void initViewById() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves depot, client and the row texts untouched.
        if (resultCode != RESULT_OK)
            return;

        switch (StateCode.valueOf(requestCode)) {
            case DEPOT:
                depot = data.getParcelableExtra("obj");

                if (depot != null) {
                    ttvDepot.setContentText(depot.getName());
                }

                break;
            case CLIENT:
                client = data.getParcelableExtra("obj");

                if (client != null) {
                    ttvClient.setContentText(client.getName());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                returnFilter();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void returnFilter() {
        StorageFilter filter = new StorageFilter();
        // A non-empty order number replaces the date range entirely, and start and until are then
        // never set.
        String orderNo = tevOrderNo.getContent();

        if (!TextUtils.isEmpty(orderNo)) {
            filter.setOrderNum(orderNo);
        } else {
            long start = DateUtil.str2Date(tdvStartDate.getContent());
            // Adding 86,400,000 ms puts until one day past the parsed end date. For example, the
            // same date in both fields gives start - until = -86,400,000, which passes the check
            // below. The product fits in an int and is widened when added to the long.
            long until = DateUtil.str2Date(tdvEndDate.getContent()) + 24 * 60 * 60 * 1000;

            // Rejected when start is not before the shifted end, so the start day must not be
            // after the end day.
            if (start - until >= 0) {
                ToastUtil.t("日期格式错误");
                return;
            }
            filter.setStart(start);
            filter.setUntil(until);
        }

        // A depot is required only when its row is marked important. The row's own content is
        // shown as the message. A picked depot is added either way.
        if (ttvDepot.isImportant()) {
            if (depot == null) {
                ToastUtil.t(ttvDepot.getContent());
                return;
            }
        }
        if (depot != null) {
            filter.setStorageId(depot.getId());
        }

        if (client != null) {
            filter.setClientId(client.getId());
        }

        // Trimming means whitespace-only input adds no comment.
        String desc = etDesc.getText().toString().trim();
        if (!TextUtils.isEmpty(desc)) {
            filter.setComment(desc);
        }

        // The filter goes back in the intent that launched this screen, under "filter", so the
        // caller's own extras return with it.
        Intent intent = getIntent();
        intent.putExtra("filter", filter);

        setResult(RESULT_OK, intent);
        finish();

    }

}
