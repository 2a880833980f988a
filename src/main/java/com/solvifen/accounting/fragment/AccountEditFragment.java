/*
 * Form for adding or editing one account. initValue reads the title, type and account from the
 * hosting activity's intent and fills the views. click checks the input, copies it into the
 * account and sends an add or update request. onSuccess hands the saved account back to the caller
 * as a RESULT_OK result and closes the activity.
 */
package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.AccountMngBO;
import com.solvifen.accounting.util.CurrencySpinnerHelper;
import com.solvifen.accounting.view.TextEditView;
import com.solvifen.accounting.view.TextSpinnerView;

import org.json.JSONObject;

public class AccountEditFragment extends BaseTitleFragment {

	@Bind(R.id.tevName)
	TextEditView tevName;
	@Bind(R.id.tsvGroup)
	TextSpinnerView tsvGroup;
	@Bind(R.id.tsvCurrency)
	TextSpinnerView tsvCurrency;
	@Bind(R.id.tevRemark)
	TextEditView tevRemark;
	@Bind(R.id.tvConfirm)
	TextView tvConfirm;

	private String title;
	private AccountMngBO account;
	private int type;
	private CurrencySpinnerHelper currencyHelper;

	/**
	 * With no account passed in, a new empty one is created, so account is non-null after this and
	 * initState can read its id.
	 */
	private void initViews() {
		if (account != null) {
			tevName.setContent(account.getName());
			tevRemark.setContent(account.getComment());
		} else {
			account = new AccountMngBO();
		}
		// An id above 0 marks an existing account, whose group and currency are locked.
		if (account.getId() > 0) {
			tsvGroup.getSpinner().setEnabled(false);
			tsvCurrency.getSpinner().setEnabled(false);
		}
		tsvGroup.setData(R.array.accountGroup);
		// typeDetail is 1-based while spinner positions are 0-based, so typeDetail 2 selects
		// position 1; click reverses this with +1.
		tsvGroup.setDefaultSelectIndex(account.getTypeDetail() - 1);
		currencyHelper.combineData(tsvCurrency.getSpinner(), account.getCurrency());
	}

	@OnClick(R.id.tvConfirm)
	void click() {
		String accountName = tevName.getContent();
		String comment = tevRemark.getContent();
		// Both name and remark are required; if either is empty, a toast is shown and nothing is
		// sent.
		if (TextUtils.isEmpty(accountName) || TextUtils.isEmpty(comment)) {
			ToastUtil.t(context.getString(R.string.params_is_not_null));
		} else {
			account.setName(accountName);
			account.setComment(comment);
			int selectedItemPosition = tsvGroup.getSelectedItemPosition();
			account.setTypeDetail(selectedItemPosition + 1);
			account.setCurrency(currencyHelper.getSelectedItem());
			showLoadingDialog();
			if (account.getId() > 0) {
				// The last argument, "EDIT" or "ADD", comes back as requestKey in onSuccess and
				// selects the branch there.
				apiClient.updateSettingMngData(type, account.getId(), account, "EDIT", this);
			} else {
				apiClient.addSettingMngData(type, account, "ADD", this);
			}
		}
	}

	@Override
	public int getContentView() {
		return R.layout.fragment_account_edit;
	}

	@Override
	public void initValue() {
		Intent intent = getActivity().getIntent();
		title = intent.getStringExtra("title");
		// Defaults to -1 when the extra is missing, and is passed unchanged as the settings type
		// to the add and update calls.
		type = intent.getIntExtra("type", -1);
		account = intent.getParcelableExtra("obj");
		tvConfirm.setText(R.string.sure);

		currencyHelper = new CurrencySpinnerHelper();
		initViews();
	}

	@Override
	void initState() {
		if (account.getId() > 0) {
			titleView.setText("编辑" + title);
		} else {
			titleView.setText("新增" + title);
		}
	}

	@Override
	public void onSuccess(int code, JSONObject response, Object tag, String requestKey) {
		super.onSuccess(code, response, tag, requestKey);
		if (requestKey.equals("ADD") || requestKey.equals("EDIT")) {
			if (requestKey.equals("ADD")) {
				// Only an add returns a new id, which is copied into the local account before it
				// is returned; an edit already has its id.
				AccountMngBO bo = JSON.parseObject(response.optString("payload"), AccountMngBO.class);
				account.setId(bo.getId());
			}
			// Reusing the activity's own intent as the result also carries back its other extras.
			Intent intent = getActivity().getIntent();
			intent.putExtra("obj", account);
			getActivity().setResult(Activity.RESULT_OK, intent);
			getActivity().finish();
		}
	}
}
