/*
 * Refund entry form built on AccountingFooterViewFragment. initValue tags three picker views with
 * StateCode values and registers them with the navigator; onActivityResult stores each pick in a
 * field and shows its name. save checks the amount and the three picks, builds accountingBill,
 * shows the loading dialog and then either stops for uploadAttachment or calls submitData, which
 * sends the bill through apiClient.addRefund. submitData reads accountingBill, so it relies on
 * save having built it first.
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
import com.solvifen.accounting.model.InOutTypeBO;
import com.solvifen.accounting.view.Text2View;

/**
 * 退款
 */
public class RefundFragment extends AccountingFooterViewFragment {

    @Bind(R.id.ttv_business_unit)
    Text2View ttvBusinessUnit;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.ttv_inout_type)
    Text2View ttvInOutType;
    @Bind(R.id.ttv_account)
    Text2View ttvAccount;

    private ClientStaffProviderMngBO businessUnit;
    private AccountMngBO account;
    private InOutTypeBO inOutType;

    private AccountingBO accountingBill;

    /**
     * The layout is a raw int rather than an R.layout constant, so it has to be kept in step with
     * the layout that holds the bound ids.
     */
    @Override
    protected int getContentView() {
        return 2130968671;
    }

    @Override
    protected void initValue() {
        super.initValue();
        // onActivityResult switches on these same three codes, so changing a tag here needs the
        // matching case changed there.
        ttvInOutType.setTag(StateCode.IN_OUT_TYPE.value());
        ttvAccount.setTag(StateCode.ACCOUNT.value());
        ttvBusinessUnit.setTag(StateCode.BUSINESS_UNIT.value());

        navigator.initSelector(ttvInOutType, ttvAccount, ttvBusinessUnit);
        navigator.initAccountTypes(new int[]{8, 9, 10});

    }

    @Override
    protected void initState() {
        super.initState();
        // Runs after the base reset, so a later save finds no earlier pick, and the picker views
        // and amount show blank.
        inOutType = null;
        account = null;
        businessUnit = null;
        ttvInOutType.resetContentText();
        ttvAccount.resetContentText();
        ttvBusinessUnit.resetContentText();
        etMoney.setText("");
    }

    @Override
    protected void save() {
        // Checks run in the order amount, type, account, business unit. The first failing check
        // shows one toast and returns; the type and account cases show the picker view's current
        // content text.
        if (ValidationUtil.isETEmpty(etMoney)) {
            ToastUtil.t("退款金额不能为空");
            return;
        }
        if(inOutType == null) {
            ToastUtil.t(ttvInOutType.getContent());
            return;
        }
        int inOutTypeId = inOutType.getId();

        if(account == null) {
            ToastUtil.t(ttvAccount.getContent());
            return;
        }
        int accountId = account.getId();

        if(businessUnit == null) {
            ToastUtil.t("请选择往来单位");
            return;
        }
        int staffProviderId = businessUnit.getId();

        // The bill is built only after every check has passed, and it replaces any bill left from
        // an earlier save.
        accountingBill = buildAccountingBO();
        accountingBill.setInoutTypeId(inOutTypeId);
        accountingBill.setAccountId(accountId);
        accountingBill.setBusinessUnitId(staffProviderId);
        // The empty case was rejected above; text that is not a number is refused here.
        try {
            accountingBill.setAmount(Double.valueOf(etMoney.getText().toString().trim()));
        } catch (NumberFormatException e) {
            ToastUtil.t(getString(R.string.input_error));
            return;
        }

        showLoadingDialog();

        // 上传图片
        if (uploadAttachment()) {
            // When uploadAttachment returns true, save ends here with the loading dialog still
            // showing, and submitData is not called on this path.
            return;
        }

        submitData(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results other than RESULT_OK are dropped entirely, so they never reach the base class
        // handler either.
        if (resultCode ==  Activity.RESULT_OK) {

            StateCode state = StateCode.valueOf(requestCode);
            switch (state) {
                case IN_OUT_TYPE:
                    // The field takes whatever the extra holds, but the view text changes only for
                    // a non-null object.
                    inOutType = data.getParcelableExtra("obj");
                    if (inOutType != null) {
                        ttvInOutType.setContentText(inOutType.getName());
                    }
                    break;
                case ACCOUNT:
                    account = data.getParcelableExtra("obj");
                    if (account != null) {
                        ttvAccount.setContentText(account.getName());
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

    /**
     * save passes null, which leaves the bill's attachment url untouched; a non-null url is set
     * before sending.
     */
    @Override
    public void submitData(String attachUrl) {
        // 赋值上传图片的url
        if (attachUrl != null) {
            accountingBill.setAttachmentUrl(attachUrl);
        }
        // 发送
        apiClient.addRefund(accountingBill, operation, this);
    }

}
