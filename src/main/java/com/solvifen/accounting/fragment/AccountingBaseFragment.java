/*
 * Shared income and expense entry form that collects a category, a counterparty, an account, an
 * amount and at most one linked bill, on top of the footer's project, staff, department, date and
 * comment fields. initValue reads accountingType from the arguments and wires the selectors. Picks
 * come back through onActivityResult keyed by StateCode, which stores the object, updates the
 * label and resets dependent fields. Codes this class doesn't handle fall through to the footer.
 * onClick gates the account picker on a chosen category and the bill picker on a chosen
 * counterparty. initState wipes all of it after a successful save.
 */
package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.adapter.TransactionBillAdapter;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.model.AccountMngBO;
import com.solvifen.accounting.model.ClientStaffProviderMngBO;
import com.solvifen.accounting.model.InOutTypeBO;
import com.solvifen.accounting.model.TransactionBillBO;
import com.solvifen.accounting.view.NoScrollListView;
import com.solvifen.accounting.view.Text2View;

import java.util.ArrayList;
import java.util.List;

/**
 * 基本信息录入
 */
public abstract class AccountingBaseFragment extends AccountingFooterViewFragment implements View.OnClickListener {
	/**
	 * Read from the "accountingType" argument: 1 selects income labels and account types, 2
	 * selects expense ones, and any other value leaves refreshAccountTypes doing nothing.
	 */
	private int accountingType;

	@Bind(R.id.tvTitleDetail) TextView tvTitleDetail;
	@Bind(R.id.ttvInOutType) Text2View ttvInOutType;
	@Bind(R.id.ttvBusinessUnit) Text2View ttvBusinessUnit;
	@Bind(R.id.ttvAccount) Text2View ttvAccount;
	@Bind(R.id.llTransactionBill) LinearLayout llTransactionBill;
	@Bind(R.id.lvListView) NoScrollListView lvListView;
	@Bind(R.id.ivAdd) ImageView ivAdd;
	@Bind(R.id.etMoney) EditText etMoney;

	protected InOutTypeBO inOutType;// 收支类别
	protected ClientStaffProviderMngBO businessUnit;// 往来单位
	protected AccountMngBO account;// 账户

	private TransactionBillAdapter adapter;// 交易单据Adapter
	/**
	 * The adapter wraps this same list object, so it must be changed in place and followed by
	 * notifyDataSetChanged, never reassigned.
	 */
	protected List<TransactionBillBO> transactionBills = new ArrayList<>();// 交易单据

	@Override
	protected int getContentView() {
		return R.layout.fragment_accounting_base;
	}

	@Override
	protected void initValue() {
		super.initValue();
		// getArguments must be non-null; AccountingEarnPayFragment sets 1 for the income page and
		// 2 for the pay page.
		accountingType = getArguments().getInt("accountingType");
		adapter = new TransactionBillAdapter(context, transactionBills, true);
		lvListView.setAdapter(adapter);

		ttvBusinessUnit.setTag(StateCode.BUSINESS_UNIT.value());
		navigator.initSelector(ttvInOutType, ttvBusinessUnit);
		// Account and add clicks go through this fragment's onClick rather than straight to the
		// navigator, so their prerequisites can be checked first.
		ttvAccount.setOnTTVClickListener(this);
		ivAdd.setOnClickListener(this);
	}

	@Override
	protected void initState() {
		super.initState();
		// Nulling the selections makes save() report each missing field again on the next entry.
		inOutType = null;
		businessUnit = null;
		account = null;
		if (accountingType == 1) {
			ttvInOutType.setContentText("请选择收入类别");
		} else {
			ttvInOutType.setContentText("请选择支出类别");
		}
		ttvBusinessUnit.resetContentText();
		ttvAccount.resetContentText();
		etMoney.setText("");

		// The bill section stays hidden until a category whose parent type needs a bill is chosen
		// again.
		llTransactionBill.setVisibility(View.GONE);
		transactionBills.clear();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Non-OK results are ignored entirely, including footer codes, so earlier selections
		// survive a cancelled picker.
		if (resultCode == Activity.RESULT_OK) {
			switch (StateCode.valueOf(requestCode)) {
				case IN_TYPE:
				case OUT_TYPE:
					// Available account types depend on the category, so the previously chosen
					// account is dropped and its label reset to a prompt.
					inOutType = (InOutTypeBO) data.getParcelableExtra("obj");
					if (inOutType != null) {
						ttvInOutType.setContentText(inOutType.getName());
						refreshAccountTypes();// 刷新收/付款账户类别
						account = null;

						if (accountingType == 1) {
							ttvAccount.setContentText("请选择收款账号");
						} else if (accountingType == 2) {
							ttvAccount.setContentText("请选择付款账号");
						}
					}
					break;

				case BUSINESS_UNIT:
					businessUnit = (ClientStaffProviderMngBO) data.getParcelableExtra("obj");
					if (businessUnit != null) {
						ttvBusinessUnit.setContentText(businessUnit.getName());
						// The navigator is given the new counterparty id.
						navigator.initBusinessUnitId(businessUnit.getId());

						// 往来单位变更后清空已选单据
						if (transactionBills.size() > 0) {
							transactionBills.clear();
							adapter.notifyDataSetChanged();
						}
					}
					break;

				case ACCOUNT_IN:
				case ACCOUNT_OUT:
					account = (AccountMngBO) data.getParcelableExtra("obj");
					if (account != null) {
						ttvAccount.setContentText(account.getName());
					}
					break;

				case TRANSACTION_BILL_IN:
				case TRANSACTION_BILL_OUT:
					// Only the latest pick is kept: the list is cleared before adding, so it holds
					// at most one bill, and save reads index 0.
					TransactionBillBO transactionBill = (TransactionBillBO) data.getParcelableExtra("obj");
					if (transactionBill != null) {
						transactionBills.clear();
						transactionBills.add(transactionBill);
						adapter.notifyDataSetChanged();
					}
					break;

				default:
					// PROJECT, STAFF, DEPARTMENT and photo results are handled by the footer.
					super.onActivityResult(requestCode, resultCode, data);
					break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Only the add icon and the account selector are registered here; any other id falls
		// through with no effect.
		switch (v.getId()) {
			case R.id.ivAdd:
				if (businessUnit == null) {
					ToastUtil.t("请先选择往来单位");
				} else {
					navigator.onClick(v);
				}
				break;
			case R.id.ttvAccount:
				// Without a category no account types have been given to the navigator, so the
				// picker is blocked with a prompt that matches the income or expense mode.
				if (inOutType == null) {
					if (accountingType == 1) {
						ToastUtil.t("请先选择收入类别");
					} else {
						ToastUtil.t("请先选择支出类别");
					}
				} else {
					navigator.onClick(v);
				}
				break;
		}
	}

	/**
	 * 根据收支类别刷新可选账户类型，并控制交易单据区域的显示
	 */
	private void refreshAccountTypes() {
		// Example: income with parent type 3 shows the bill section, expense with 25 shows it, and
		// income with 24 hides it. A null category leaves everything unchanged.
		if (inOutType != null) {
			int parentType = inOutType.getParentType();
			if (accountingType == 1) {
				navigator.initInAccountTypes(inOutType.getAvailableAccountTypeList());
				if (parentType == 3 || parentType == 7) {// 往来单据
					llTransactionBill.setVisibility(View.VISIBLE);
				} else {
					llTransactionBill.setVisibility(View.GONE);
				}
			} else if (accountingType == 2) {
				navigator.initOutAccountTypes(inOutType.getAvailableAccountTypeList());
				if (parentType == 24 || parentType == 25 || parentType == 26) {// 往来单据
					llTransactionBill.setVisibility(View.VISIBLE);
				} else {
					llTransactionBill.setVisibility(View.GONE);
				}
			}
		}
	}
}
