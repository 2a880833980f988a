/*
 * Income page of the entry screen. initValue relabels the shared form for income and tags its
 * selectors with the income state codes. save checks the form in a fixed order, and the first
 * failing check shows a toast and stops. A passing form either starts a photo upload or submits at
 * once. submitData sends the built record through addIncome with the current operation.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import com.bravilor.core.ValidationUtil;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.model.AccountingBO;

/**
 * 收入详情
 */
public class AccountingEarnFragment extends AccountingBaseFragment {
	/**
	 * Kept in a field because submitData may run later, from the upload callback, after save has
	 * returned.
	 */
	protected AccountingBO accounting;

	@Override
	protected void initValue() {
		super.initValue();
		tvTitleDetail.setText("收入详情");
		ttvInOutType.setTitleText("收入类别");
		ttvInOutType.setContentText("请选择收入类别");
		ttvAccount.setContentText("请选择收款账户");
		ttvInOutType.setTag(StateCode.IN_TYPE.value());
		ttvAccount.setTag(StateCode.ACCOUNT_IN.value());
		ivAdd.setTag(StateCode.TRANSACTION_BILL_IN.value());

		navigator.initInTransactionBills(new int[]{1, 2, 3});
	}

	@Override
	protected void save() {
		// Check order: amount text, category, account, bill, numeric amount, project or
		// counterparty rules, then account type.
		if (ValidationUtil.isETEmpty(etMoney)) {
			ToastUtil.t("结款金额不能为空");
		} else if (inOutType != null) {
			int inOutTypeId = inOutType.getId();
			if (account != null) {
				int accountId = account.getId();
				accounting = buildAccountingBO();
				accounting.setInoutTypeId(inOutTypeId);
				accounting.setAccountId(accountId);
				if (businessUnit != null) {
					accounting.setBusinessUnitId(businessUnit.getId());
				}
				// A bill is required only while the bill section is visible, meaning an income
				// category with parent type 3 or 7.
				if (llTransactionBill.getVisibility() == View.VISIBLE) {
					if (transactionBills.size() > 0) {
						accounting.setBillId(transactionBills.get(0).getId());
					} else {
						ToastUtil.t("请添加应收条目");
						return;
					}
				}
				try {
					// The trimmed text is parsed, so " 12.5 " becomes 12.5, while "abc" shows the
					// input error and aborts before anything is sent.
					accounting.setAmount(Double.valueOf(etMoney.getText().toString().trim()));
				} catch (NumberFormatException e) {
					ToastUtil.t(getString(R.string.input_error));
					return;
				}

				// 校验项目是否为空
				int parentType = inOutType.getParentType();
				// Parent type 11 needs a project. Types 3, 12 and 13 need a counterparty, so type
				// 3 needs both a bill and a counterparty.
				if (parentType == 11) {
					if (accounting.getProjectId() == null) {
						ToastUtil.t("请选择项目");
						return;
					}
				} else if (parentType == 3 || parentType == 12 || parentType == 13) {
					if (accounting.getBusinessUnitId() == null) {
						ToastUtil.t("请选择往来单位");
						return;
					}
				}

				// Regardless of category, an account whose type detail is 1 also requires a
				// counterparty.
				if (account.getTypeDetail() == 1 && accounting.getBusinessUnitId() == null) {
					ToastUtil.t("请选择往来单位");
					return;
				}

				// uploadAttachment returns false when there is no photo, so the record is
				// submitted at once with no URL. Otherwise fileUploadSuccess calls submitData
				// later.
				showLoadingDialog();
				if (!uploadAttachment()) {
					submitData(null);
				}
			} else {
				ToastUtil.t("请选择收款账户");
			}
		} else {
			ToastUtil.t("请选择收入类别");
		}
	}

	@Override
	public void submitData(String url) {
		// A null URL leaves the attachment unset on the record.
		if (url != null) {
			accounting.setAttachmentUrl(url);
		}
		apiClient.addIncome(accounting, operation, this);
	}
}
