/*
 * Checks the expense form laid out by AccountingBaseFragment, builds an AccountingBO from it and
 * sends it with apiClient.addExpense. initValue relabels the shared form for expenses and tags the
 * pickers and the add button with outgoing StateCode values. save checks the fields in a fixed
 * order and stops at the first failure with a toast. It then either waits for an attachment upload
 * or submits at once, and submitData is where the record leaves, with this fragment as the
 * response callback.
 */
package com.solvifen.accounting.fragment;

import android.text.TextUtils;
import android.view.View;

import com.bravilor.core.ValidationUtil;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.model.AccountingBO;

/**
 * 支出
 */
public class AccountingPayFragment extends AccountingBaseFragment{

    /**
     * Built by save and read later by submitData, so it must be set before any submit happens.
     */
    private AccountingBO expense;

    @Override
    protected void initValue() {
        super.initValue();
        tvTitleDetail.setText("支出详情");
        ttvInOutType.setTitleText("支出类别");
        ttvInOutType.setContentText("请选择支出类别");
        ttvAccount.setContentText("请选择付款账户");
        ttvInOutType.setTag(StateCode.OUT_TYPE.value());
        ttvAccount.setTag(StateCode.ACCOUNT_OUT.value());
        ivAdd.setTag(StateCode.TRANSACTION_BILL_OUT.value());
        navigator.initOutTransactionBills(new int[]{4, 5, 6, 7 });
    }

    @Override
    protected void save() {
        if(ValidationUtil.isETEmpty(etMoney)){
            ToastUtil.t("结款金额不能为空");
            return;
        }
        // With no category chosen, the toast shows the picker's current text as its message; the
        // account check below does the same.
        if(inOutType == null){
            ToastUtil.t(ttvInOutType.getContent());
            return;
        }
        int inOutTypeId = inOutType.getId();

        if(account == null){
            ToastUtil.t(ttvAccount.getContent());
            return;
        }
        int accountId = account.getId();

        expense = buildAccountingBO();
        expense.setInoutTypeId(inOutTypeId);
        expense.setAccountId(accountId);
        if(businessUnit != null){
            expense.setBusinessUnitId(businessUnit.getId());
        }
        // A bill is needed only while the bill section is shown, and only the first listed bill's
        // id is stored.
        if(llTransactionBill.getVisibility() == View.VISIBLE){
            if(transactionBills.size() <= 0){
                ToastUtil.t("请添加应付条目");
                return;
            }
            expense.setBillId(transactionBills.get(0).getId());
        }
        // Parses the trimmed text, so " 12.50 " gives 12.5; text that Double cannot parse stops
        // the save with the input-error toast.
        try {
            expense.setAmount(Double.valueOf(etMoney.getText().toString().trim()));
        } catch (NumberFormatException e) {
            ToastUtil.t(getString(R.string.input_error));
            return;
        }
        // The checks below use the category's parent type: parent types 23 to 26 and 29 need a
        // business unit, and 28 needs both a comment and an attachment.
        int wayIo = inOutType.getParentType();
        if((wayIo == 24 || wayIo ==25|| wayIo ==26|| wayIo ==29 || wayIo == 23) && expense.getBusinessUnitId() == null) {
            ToastUtil.t(ttvBusinessUnit.getContent());
            return;
        }

        if(wayIo == 28){//此类别须填写备注并添加附件
            if(TextUtils.isEmpty(expense.getComment())){
                ToastUtil.t("请输入备注信息");
                return;
            }
            if(TextUtils.isEmpty(photoPath)){
                ToastUtil.t("请添加附件");
                return;
            }
        }

        //此类账户须选择往来单位
        if(account.getTypeDetail() == 6 && expense.getBusinessUnitId() == null){
            ToastUtil.t(ttvBusinessUnit.getContent());
            return;
        }

        // Reached only after every check passes; the response callbacks in the base class hide the
        // dialog.
        showLoadingDialog();

        // A false return means no upload is under way, so submit at once with no URL.
        if(!uploadAttachment()){
            submitData(null);
        }
    }

    @Override
    public void submitData(String attachmentUrl) {
        // A null URL keeps whatever attachment URL the record already holds.
        if(attachmentUrl != null){
            expense.setAttachmentUrl(attachmentUrl);
        }
        apiClient.addExpense(expense, operation, this);
    }
}
