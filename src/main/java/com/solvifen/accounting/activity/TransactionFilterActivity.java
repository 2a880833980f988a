/*
 * Collects filters for income and expense records and hands them back as a TFilter. After
 * ButterKnife binds the fields, initValue sets up the two date dialogs and four pickers. Each pick
 * arrives in onActivityResult and is kept in one of four fields. The @OnClick handler on the
 * confirm view calls returnFilter, which builds the filter, puts it in the launching intent and
 * finishes with RESULT_OK.
 */
package com.solvifen.accounting.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.helper.ListNavigator;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.fragment.TransactionFragment.TFilter;
import com.solvifen.accounting.model.AccountMngBO;
import com.solvifen.accounting.model.ClientStaffProviderMngBO;
import com.solvifen.accounting.model.InOutTypeBO;
import com.solvifen.accounting.util.DateUtil;
import com.solvifen.accounting.view.Text2View;
import com.solvifen.accounting.view.TextDateView;
import com.solvifen.accounting.view.TextEditView;

/*
* 收支流水筛选
* */
public class TransactionFilterActivity extends BaseTitleActivity {
    @Bind(R.id.tdv_start_date)
    TextDateView tdvStartDate;
    @Bind(R.id.tdv_end_date)
    TextDateView tdvEndDate;

    @Bind(R.id.ttv_account)
    Text2View ttvAccount;
    @Bind(R.id.ttv_in_out_type)
    Text2View ttvInOutType;

    @Bind(R.id.ttv_staff)
    Text2View ttvStaff;
    @Bind(R.id.ttv_business_unit)
    Text2View ttvBusinessUnit;

    @Bind(R.id.tev_desc)
    TextEditView tevDesc;

    @Bind(R.id.tv_confirm)
    TextView tvConfirm;


    /**
     * These four picks start null and each stays optional; returnFilter adds an id only for those
     * that are set.
     */
    private AccountMngBO account;
    private InOutTypeBO inOutType;
    private ClientStaffProviderMngBO staff;
    private ClientStaffProviderMngBO businessUnit;


    @Override
    void initTitle() {
        titleView.setText(R.string.search);
    }

    /**
     * ButterKnife binds this handler, so initValue sets no listener on the confirm view.
     */
    @OnClick(R.id.tv_confirm)
    void click(){
        returnFilter();
    }

    @Override
    int getContentView() {
        return R.layout.activity_transaction_filter;
    }

    @Override
    void initValue() {
        tdvStartDate.initDateDialog();
        tdvEndDate.initDateDialog();

        tvConfirm.setText(R.string.confirm);
        // Each row's tag is the StateCode value whose case in onActivityResult stores that row's
        // result.
        ttvAccount.setTag(StateCode.ACCOUNT.value());
        ttvInOutType.setTag(StateCode.IN_OUT_TYPE.value());
        ttvStaff.setTag(StateCode.STAFF.value());
        ttvBusinessUnit.setTag(StateCode.BUSINESS_UNIT.value());

        ListNavigator selector = new ListNavigator(this);

        selector.initSelector(ttvAccount, ttvInOutType, ttvStaff, ttvBusinessUnit);
    }

    @Override
    void initViewById() {
        ButterKnife.bind(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class is skipped for non-OK results, and for OK results it runs only on request
        // codes that none of the cases below handle.
        if (resultCode != RESULT_OK)
            return;


        switch (StateCode.valueOf(requestCode)) {
            case ACCOUNT:
                account = data.getParcelableExtra("obj");

                if (account != null) {
                    ttvAccount.setContentText(account.getName());
                }

                break;
            case IN_OUT_TYPE:
                inOutType = data.getParcelableExtra("obj");

                if (inOutType != null) {
                    ttvInOutType.setContentText(inOutType.getName());
                }

                break;
            case STAFF:
                staff = data.getParcelableExtra("obj");

                if (staff != null) {
                    ttvStaff.setContentText(staff.getName());
                }

                break;
            case BUSINESS_UNIT:
                businessUnit = data.getParcelableExtra("obj");

                if (businessUnit != null) {
                    ttvBusinessUnit.setContentText(businessUnit.getName());
                }

                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                return;
        }

    }
    private void returnFilter() {
        // Dates are required on every path, so the filter always carries start and until.
        long start = DateUtil.str2Date(tdvStartDate.getContent());
        // until lies 86,400,000 ms past the parsed end date. Equal start and end dates give start
        // - until = -86,400,000, so the check passes, and only a start strictly greater than until
        // is rejected.
        long until = DateUtil.str2Date(tdvEndDate.getContent()) + 24 * 60 * 60 * 1000;


        if (start - until > 0) {
            ToastUtil.t("日期错误");
            return;
        }

        TFilter filter = new TFilter();
        filter.setStart(start);
        filter.setUntil(until);

        if (account != null) {
            filter.setAccountId(account.getId());
        }

        if (inOutType != null) {
            filter.setInoutTypeId(inOutType.getId());
        }

        if (staff != null) {
            filter.setStaffId(staff.getId());
        }

        if (businessUnit != null) {
            filter.setBusinessUnitId(businessUnit.getId());
        }

        // The description is added only when tevDesc reports content; otherwise the filter has no
        // desc.
        if (!tevDesc.isEmpty()) {
            filter.setDesc(tevDesc.getContent());
        }

        // Returning the launching intent sends its original extras back alongside "filter".
        Intent intent = getIntent();
        intent.putExtra("filter", filter);

        setResult(RESULT_OK, intent);
        finish();

    }
}
