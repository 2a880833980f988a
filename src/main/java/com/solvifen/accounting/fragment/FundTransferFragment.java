/*
 * Collects a fund transfer between two accounts, with an optional business unit, and submits it.
 * initValue tags each selector view with a StateCode request code. The picked object comes back in
 * onActivityResult and is kept in a field. save checks the amount and builds the transfer, copies
 * the picked ids and the amount into it, then either uploads an attachment or calls submitData
 * directly. onError turns status 500 into a balance message, and initState clears the form and the
 * selections.
 */
package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import butterknife.Bind;

import com.bravilor.core.ValidationUtil;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.model.AccountMngBO;
import com.solvifen.accounting.model.AccountingBO;
import com.solvifen.accounting.model.ClientStaffProviderMngBO;
import com.solvifen.accounting.view.Text2View;

public class FundTransferFragment extends AccountingFooterViewFragment {

    @Bind(R.id.ttv_out_account)
    Text2View ttvOutAccount;
    @Bind(R.id.ttv_in_account)
    Text2View ttvInAccount;
    @Bind(R.id.ttv_businessUnit)
    Text2View ttvBusinessUnit;
    @Bind(R.id.et_money)
    EditText etMoney;

    /**
     * Each save replaces this object and submitData later reads it, so submitData needs a save to
     * have run first.
     */
    private AccountingBO transfer;
    private AccountMngBO outAccount;

    private AccountMngBO inAccount;

    private ClientStaffProviderMngBO businessUnit;

    @Override
    protected int getContentView() {
        return R.layout.fragment_accounting_fund_transfer;
    }

    @Override
    protected void save() {
        // The amount is checked before anything is built, so an empty field never reaches
        // Double.valueOf below, which refuses any other text that is no number.
        if (ValidationUtil.isETEmpty(etMoney)) {
            ToastUtil.t("结款金额不能为空");
            return;
        }
        // The transfer is built before the account checks, so a refused save still replaces the
        // previous object, though nothing is sent.
        transfer=buildAccountingBO();

        if (outAccount != null) {
            transfer.setAccountId(outAccount.getId());
        } else {
            // With no out account chosen, the selector's own content text is shown as the message
            // and nothing is submitted.
            ToastUtil.t(ttvOutAccount.getContent());
            return;
        }

        if (inAccount != null) {
            transfer.setTransferToAccountId(inAccount.getId());
        } else {
            ToastUtil.t(ttvInAccount.getContent());
            return;
        }

        // The business unit is optional; without one, no business unit id is set here.
        if(businessUnit!=null){
            transfer.setBusinessUnitId(businessUnit.getId());
        }

        // Text that does not parse as a double, such as a lone ".", is refused here.
        try {
            transfer.setAmount(Double.valueOf(etMoney.getText().toString().trim()));
        } catch (NumberFormatException e) {
            ToastUtil.t(getString(R.string.input_error));
            return;
        }

        showLoadingDialog();

        // submit directly when there is no attachment to upload
        if (!uploadAttachment()) {
            submitData(null);
        }
    }

    @Override
    protected void initValue() {
        super.initValue();
        // These tags are the request codes that onActivityResult turns back into StateCode cases,
        // so each selector's result reaches its own branch.
        ttvOutAccount.setTag(StateCode.ACCOUNT_OUT.value());
        ttvInAccount.setTag(StateCode.ACCOUNT_IN.value());
        ttvBusinessUnit.setTag(StateCode.BUSINESS_UNIT.value());
        navigator.initSelector(ttvOutAccount, ttvInAccount, ttvBusinessUnit);
        // The out and in selectors are given the same list of account type codes.
        navigator.initOutAccountTypes(new int[]{8,9,10});
        navigator.initInAccountTypes(new int[]{8,9,10});
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are dropped here and never reach super.onActivityResult.
        if (resultCode == Activity.RESULT_OK) {
            switch (StateCode.valueOf(requestCode)) {
                case ACCOUNT_OUT:
                    // A result without the extra sets the field to null while the label keeps the
                    // old name, and save then refuses the transfer.
                    outAccount = data.getParcelableExtra("obj");
                    if (outAccount != null) {
                        ttvOutAccount.setContentText(outAccount.getName());
                    }
                    break;
                case ACCOUNT_IN:
                    inAccount = data.getParcelableExtra("obj");
                    if (inAccount != null) {
                        ttvInAccount.setContentText(inAccount.getName());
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
                    break;
            }
        }
    }

    @Override
    public void onError(int statusCode, String message, Object tag, String requestKey) {
        dismissProgress();
        // Status 500 is read as the out account lacking funds, so the message is shown and logged
        // in place of the base handling.
        if (statusCode == 500) {
            ToastUtil.t("转出账户的资金余额不足");
            com.log.util.Logger.d("转出账户的资金余额不足");
        } else {
            super.onError(statusCode, message, tag, requestKey);
        }
    }

    @Override
    protected void initState() {
        super.initState();
        // Labels, amount text and selections are cleared together, so the next save cannot reuse
        // an account left from the previous transfer.
        ttvInAccount.resetContentText();
        ttvOutAccount.resetContentText();
        ttvBusinessUnit.resetContentText();
        etMoney.setText("");
        inAccount = null;
        outAccount = null;
        businessUnit=null;
    }

    @Override
    public void submitData(String attachmentUrl) {
        // A null url, as save passes when nothing is uploaded, leaves the transfer's attachment
        // unset.
        if(attachmentUrl!=null){
            transfer.setAttachmentUrl(attachmentUrl);
        }
        apiClient.addFundTransfer(transfer, operation, this);
    }
}
