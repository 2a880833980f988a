/*
 * Lists account books, each with its name, a category label and a fiscal-year label. The edit and
 * delete buttons of each row go to the base adapter's child-click handling.
 */
package com.solvifen.accounting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bravilor.core.adapter.BaseListAdapter;
import com.bravilor.core.adapter.ViewHolder;
import com.solvifen.accounting.R;
import com.solvifen.accounting.app.SessionManager;
import com.solvifen.accounting.model.AccountBookBO;

import java.util.List;

public class AccountBookAdapter extends BaseListAdapter<AccountBookBO> {

	public AccountBookAdapter(Context c, List<AccountBookBO> beans) {
		super(c, beans);
	}

	@Override
	protected View createView(int position, ViewGroup parent) {
		return inflater.inflate(R.layout.item_account_book, parent, false);
	}

	@Override
	protected void bindView(ViewHolder holder, AccountBookBO item, int position) {
		// The category reads "普通账本" when the book's uid equals the signed-in user id from
		// SessionManager, otherwise "共享账本". The year label is the financial year followed by "年度".
		holder.getViewHolderHelper().setText(R.id.account_book_name, item.getName())
					.setText(R.id.account_book_category, item.getUid() == SessionManager.getInstance().getUserId() ? "普通账本" : "共享账本")
					.setText(R.id.account_book_comment, item.getFinancialYear() + "年度")
					.setChildClickListener(R.id.ib_edit, R.id.ib_delete);
	}
	
}
