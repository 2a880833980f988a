/*
 * A form for entering an account's opening balance. initValue registers the account row with the
 * navigator, and the chosen account comes back through onActivityResult into the account field.
 * save checks the amount and the account, builds the balance record, and either starts an
 * attachment upload or calls submitData(null) at once. submitData sends the record through
 * apiClient.addInitialBalance with this fragment as callback. initState clears both fields and
 * both held objects.
 */
package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import butterknife.Bind;

import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.model.AccountMngBO;
import com.solvifen.accounting.model.AccountingBO;
import com.solvifen.accounting.view.Text2View;
import com.solvifen.accounting.view.TextEditView;

public class InitialBalanceFragment extends AccountingFooterViewFragment {

    private AccountingBO balance;
    private AccountMngBO account;

    @Bind(R.id.ttvAccount)
    Text2View ttvAccount;
    @Bind(R.id.tevMoney)
    TextEditView tevMoney;

    @Override
    protected int getContentView() {
        return R.layout.fragment_initial_balance;
    }

    @Override
    protected void initValue() {
        super.initValue();
        ttvAccount.setTag(StateCode.ACCOUNT.value());

        navigator.initSelector(ttvAccount);
    }

    @Override
    protected void initState() {
        super.initState();
        ttvAccount.resetContentText();
        tevMoney.resetContentText();
        account = null;
        balance = null;
    }

    @Override
    protected void save() {
        // The amount is checked first for emptiness; non-numeric text is refused where
        // Double.valueOf reads it below.
        if (TextUtils.isEmpty(tevMoney.getContent())) {
            ToastUtil.t("请输入金额");
            return;
        }
        if (account == null) {
            // With no account picked, the toast shows the account row's current content text.
            ToastUtil.t(ttvAccount.getContent());
            return;
        }

        int accountId = account.getId();
        // balance is rebuilt on every save, so a record left half-filled by a failed parse below
        // is replaced on the next attempt.
        balance = buildAccountingBO();
        balance.setAccountId(accountId);

        try {
            // For example, "12.5" becomes 12.5, while "12,5" throws, so the save ends before the
            // loading dialog appears.
            balance.setAmount(Double.valueOf(tevMoney.getContent()));
        } catch (NumberFormatException e) {
            ToastUtil.t(getString(R.string.input_error));
            return;
        }

        showLoadingDialog();
        // When uploadAttachment returns false, the record is submitted straight away with no
        // attachment.
        if (!uploadAttachment()) {
            submitData(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (StateCode.valueOf(requestCode)) {
                case ACCOUNT:
                    // getParcelableExtra may return null; account then stays null and save refuses
                    // to continue.
                    account = data.getParcelableExtra("obj");
                    if (account != null) {
                        ttvAccount.setContentText(account.getName());
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @Override
    public void submitData(String uploadToken) {
        // A null token means there is no attachment, so no attachment URL is set on the record.
        if (uploadToken != null) {
            balance.setAttachmentUrl(uploadToken);
        }
        apiClient.addInitialBalance(balance, operation, this);
    }
}
