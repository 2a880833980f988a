/*
 * Records a hedging entry that offsets one receivable transaction bill against one payable bill
 * for a chosen business unit. The unit is picked first: onClick blocks both bill pickers until it
 * is set, and onActivityResult clears any chosen bills when the unit changes. Each returned bill
 * refreshes the shown amount, which calculateAmount takes as the smaller open balance of the two.
 * save checks the choices, builds an AccountingBO and calls submitData directly when
 * uploadAttachment returns false.
 */
package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.model.AccountingBO;
import com.solvifen.accounting.model.ClientStaffProviderMngBO;
import com.solvifen.accounting.model.TransactionBillBO;
import com.solvifen.accounting.util.NumberFormatUtil;
import com.solvifen.accounting.util.DateUtil;
import com.solvifen.accounting.view.Text2View;

/**
 * 冲账：选择往来单位及其应收、应付往来条目进行冲销
 */
public class HeadgingFragment extends AccountingFooterViewFragment implements View.OnClickListener {

    @Bind(R.id.ttv_business_unit)
    Text2View ttvBusinessUnit;                         //业务单位
    @Bind(R.id.ttv_income_transaction_bill)
    Text2View ttvIncomeTransactionBill;                   //应收往来条目
    @Bind(R.id.ttv_expense_transaction_bill)
    Text2View ttvExpenseTransactionBill;            //应付往来条目
    @Bind(R.id.tv_money)
    TextView tvMoney;                               //金额

    private ClientStaffProviderMngBO businessUnit;                     //业务单位
    private TransactionBillBO incomeBill;                         //应收往来条目
    private TransactionBillBO expenseBill;                 //应付往来条目
    /**
     * Built by save and read by submitData, so save must run first.
     */
    private AccountingBO accounting;

    @Override
    protected int getContentView() {
        return R.layout.fragment_headging;
    }

    @Override
    protected void initValue() {
        super.initValue();

        ttvBusinessUnit.setTag(StateCode.BUSINESS_UNIT.value());
        ttvIncomeTransactionBill.setTag(StateCode.TRANSACTION_BILL_IN.value());
        ttvExpenseTransactionBill.setTag(StateCode.TRANSACTION_BILL_OUT.value());

        // Only the business unit uses the generic selector. The two bill views send clicks through
        // onClick below, so the business-unit check runs first.
        navigator.initSelector(ttvBusinessUnit);

        // The receivable picker is set up with codes 1, 2 and 3, and the payable picker with 4 to
        // 7.
        navigator.initInTransactionBills(new int[]{1, 2, 3});

        navigator.initOutTransactionBills(new int[]{4, 5, 6, 7});

        ttvIncomeTransactionBill.setOnTTVClickListener(this);
        ttvExpenseTransactionBill.setOnTTVClickListener(this);
    }

    @Override
    protected void initState() {
        super.initState();

        businessUnit = null;
        incomeBill = null;
        expenseBill = null;
        ttvBusinessUnit.resetContentText();
        ttvIncomeTransactionBill.resetContentText();
        ttvExpenseTransactionBill.resetContentText();
        tvMoney.setText("");
    }

    @Override
    protected void save() {
        // Checks run in order: business unit, receivable, payable. Only the first missing one is
        // reported.
        if (businessUnit != null) {
            int bus = businessUnit.getId();
            if (incomeBill != null) {
                int in = incomeBill.getId();
                if (expenseBill != null) {
                    int out = expenseBill.getId();
                    accounting = buildAccountingBO();
                    accounting.setBusinessUnitId(bus);
                    accounting.setBillId(in);
                    accounting.setBillHedgingId(out);
                    // The amount is recomputed from the two bills at save time rather than read
                    // back from tvMoney.
                    accounting.setAmount(calculateAmount());
                    showLoadingDialog();
                    if (!uploadAttachment()) {
                        submitData(null);
                    }
                } else {
                    ToastUtil.t("请选择应付往来条目");
                }
            } else {
                ToastUtil.t("请选择应收往来条目");
            }
        } else {
            // Without a business unit, the toast shows the selector's current content text.
            ToastUtil.t(ttvBusinessUnit.getContent());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        StateCode code = StateCode.valueOf(requestCode);
        switch (code) {
            case BUSINESS_UNIT:
                businessUnit = data.getParcelableExtra("obj");
                // A new unit clears both bills and the amount, and its id is passed to the
                // navigator.
                if (businessUnit != null) {
                    ttvBusinessUnit.setContentText(businessUnit.getName());
                    navigator.initBusinessUnitId(businessUnit.getId());
                    ttvIncomeTransactionBill.resetContentText();
                    ttvExpenseTransactionBill.resetContentText();
                    incomeBill = null;
                    expenseBill = null;
                    tvMoney.setText("");
                }

                break;
            case TRANSACTION_BILL_IN:
                // A null result still replaces the field but leaves the display and the amount as
                // they were.
                incomeBill = data.getParcelableExtra("obj");
                if (incomeBill != null) {
                    ttvIncomeTransactionBill.setContentText(formatBill(incomeBill));
                    refreshMoney();
                }

                break;
            case TRANSACTION_BILL_OUT:
                expenseBill = data.getParcelableExtra("obj");
                if (expenseBill != null) {
                    ttvExpenseTransactionBill.setContentText(formatBill(expenseBill));
                    refreshMoney();
                }

                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    //选择往来条目前需先选择往来单位
    @Override
    public void onClick(View v) {
        // Only the two bill views are handled; any other id passes through the switch with no
        // action.
        switch (v.getId()) {
            case R.id.ttv_income_transaction_bill:
            case R.id.ttv_expense_transaction_bill:
                if (businessUnit == null) {
                    ToastUtil.t("请先选择往来单位");
                } else {
                    navigator.onClick(v);
                }

                break;
        }
    }


    @Override
    public void submitData(String uuid) {
        if (uuid != null) {
            accounting.setAttachmentUrl(uuid);
        }
        apiClient.addHeadging(accounting, operation, this);
    }

    //格式化往来条目
    private String formatBill(TransactionBillBO transactionBill) {
        // A null comment is shown as empty text rather than as the word null.
        String comment=transactionBill.getComment();
        if(comment == null){
            comment="";
        }
        // Fields are separated by four spaces. Both amounts are shown as absolute values,
        // written-off over total, so their signs are not displayed.
        return DateUtil.date2Str(transactionBill.getCreationTime()) + "    " + comment + "    " +
                Math.abs(transactionBill.getWriteOffAmount()) + "/" + Math.abs(transactionBill.getTotalAmount());
    }

    //刷新金额
    private void refreshMoney() {
        tvMoney.setText(NumberFormatUtil.coin2Str(calculateAmount()));
    }

    //计算金额：取两条目未冲销金额中较小者
    private double calculateAmount() {
        // Zero until both bills are chosen. Otherwise each open balance is total minus
        // written-off, and the smaller magnitude wins: income 500 with 200 written off gives 300,
        // expense -800 with -650 written off gives -150, so the amount is 150.
        double amount = 0.0;
        if (incomeBill != null
                && expenseBill != null) {
            double incomeOpen = incomeBill.getTotalAmount() - incomeBill.getWriteOffAmount();
            double expenseOpen = expenseBill.getTotalAmount() - expenseBill.getWriteOffAmount();
            amount = Math.abs(incomeOpen) > Math.abs(expenseOpen) ? Math.abs(expenseOpen) : Math.abs(incomeOpen);
        }
        return amount;
    }


}
