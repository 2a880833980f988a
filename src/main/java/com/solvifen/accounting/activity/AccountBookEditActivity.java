/*
 * Shows a form for creating or editing one account book and sends it to the server. initValue
 * reads the book from the launch intent or makes a blank one, then fills the form; a book passed
 * in keeps its currency locked and its year fixed. The confirm button checks the name, copies the
 * form into the book and calls the add or edit request, keyed by an action string. onSuccess
 * matches that key, takes the server's id and uid after an add, and returns the book to the
 * launching activity as the result.
 */
package com.solvifen.accounting.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.AccountBookBO;
import com.solvifen.accounting.util.CurrencySpinnerHelper;
import com.solvifen.accounting.util.DateUtil;

import org.json.JSONObject;

/**
 * Description: 编辑和添加账本Activity
 */
public class AccountBookEditActivity extends BaseTitleActivity {

	@Bind(R.id.et_account_book_name)
	EditText etAccountBookName;

	@Bind(R.id.iv_reduce)
	ImageView ivReduce;

	@Bind(R.id.tv_account_book_date)
	TextView tvAccountBookDate;

	@Bind(R.id.iv_add)
	ImageView ivAdd;

	@Bind(R.id.sp_account_book_currency)
	Spinner spAccountBookCurrency;

	@Bind(R.id.et_account_book_comment)
	EditText etAccountBookComment;

	@Bind(R.id.tv_confirm)
	TextView tvConfirm;

	/**
	 * The book shown by the form; a null launch extra is replaced with a new, empty book, so after
	 * initViews this is never null.
	 */
	private AccountBookBO accountBook;
	//记录选择的年份
	private int year;

	private CurrencySpinnerHelper currencyHelper;

	/**
	 * actionAdd and actionEdit are passed as request keys so onSuccess can tell which of the two
	 * requests answered.
	 */
	private final String actionAdd = "ADD";
	private final String actionEdit = "EDIT";

	@Override
	void initTitle() {
		// An id above zero means the book already exists; accountBook must be set before this
		// runs.
		if (accountBook.getId() > 0) {
			titleView.setText("编辑账本");
		} else {
			titleView.setText("新增账本");
		}
	}

	@Override
	int getContentView() {
		return R.layout.activity_account_book_edit;
	}

	@Override
	void initValue() {
		// The helper is created before initViews because initViews fills the currency spinner
		// through it.
		currencyHelper = new CurrencySpinnerHelper();

		accountBook = getIntent().getParcelableExtra("accountBook");
		initViews();

		tvConfirm.setText(R.string.save);
		ivAdd.setOnClickListener(this);
		ivReduce.setOnClickListener(this);
		tvConfirm.setOnClickListener(this);
	}

	private void initViews() {
		// A book from the intent keeps its year and currency: the spinner is disabled and both
		// year buttons are hidden, so only name and comment can change.
		if (accountBook != null) {
			year = accountBook.getFinancialYear();
			etAccountBookName.setText(accountBook.getName());
			etAccountBookComment.setText(accountBook.getComment());
			spAccountBookCurrency.setEnabled(false);
			ivReduce.setVisibility(View.GONE);
			ivAdd.setVisibility(View.GONE);
		} else {
			accountBook = new AccountBookBO();
			year = DateUtil.getYear();
		}

		currencyHelper.combineData(spAccountBookCurrency,
				accountBook.getNativeCurrency());

		tvAccountBookDate.setText(year + "年");
	}

	@Override
	void initViewById() {
		ButterKnife.bind(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_reduce:
				// The year has no bound: from year N the label reads N−1 after one press here and
				// N+1 after one press of the add button.
				year--;
				tvAccountBookDate.setText(year + "年");
				break;
			case R.id.iv_add:
				year++;
				tvAccountBookDate.setText(year + "年");
				break;
			case R.id.tv_confirm:
				saveAccountBook();
				break;
			// Any other clicked view is handled by the base class.
			default:
				super.onClick(v);
				break;
		}
	}

	/**
	 * 保存表单信息
	 */
	private void saveAccountBook() {
		// Both fields are trimmed, so a name of only spaces counts as empty and is rejected.
		String name = etAccountBookName.getText().toString().trim();
		String comment = etAccountBookComment.getText().toString().trim();
		if (TextUtils.isEmpty(name)) {
			ToastUtil.t("请输入账本名称");
			return;
		}

		// Length is counted in Java chars: a 12-char name passes and a 13-char name is rejected.
		if (name.length() > 12) {
			ToastUtil.t(getString(R.string.tip_length_should_be_12));
			return;
		}

		accountBook.setName(name);
		accountBook.setComment(comment);
		accountBook.setFinancialYear(year);
		accountBook.setNativeCurrency(currencyHelper.getSelectedItem());

		// The id decides the request: above zero edits the book, otherwise adds it; this activity
		// receives the reply.
		showLoading();
		if (accountBook.getId() > 0) {
			apiClient.editAccountBook(accountBook, actionEdit, this);
		} else {
			apiClient.addAccountBook(accountBook, actionAdd, this);
		}
	}

	@Override
	public void onSuccess(int code, JSONObject response, Object tag, String requestKey) {
		super.onSuccess(code, response, tag, requestKey);

		// Replies to other request keys fall through without closing the screen.
		if (requestKey.equals(actionAdd) || requestKey.equals(actionEdit)) {
			if (requestKey.equals(actionAdd)) {
				// The server's id and owner are copied from the payload, so the returned book
				// carries the id it was saved under and shows as the user's own.
				AccountBookBO savedBook = JSON.parseObject(
						response.optString("payload"), AccountBookBO.class);
				accountBook.setId(savedBook.getId());
				accountBook.setUid(savedBook.getUid());
			}

			// The launch intent is reused as the result, with the updated book replacing the one
			// it was started with.
			Intent result = getIntent();
			result.putExtra("accountBook", accountBook);
			setResult(Activity.RESULT_OK, result);
			finish();
		}
	}

	/**
	 * The context must be an AccountBookMngActivity, or the cast throws ClassCastException; a null
	 * book opens the form in add mode.
	 */
	public static void startActivity(Context context, AccountBookBO accountBook,
									 int requestCode) {
		Intent intent = new Intent(context, AccountBookEditActivity.class);
		intent.putExtra("accountBook", accountBook);

		((AccountBookMngActivity) context).startActivityForResult(intent,
				requestCode);
	}

}
