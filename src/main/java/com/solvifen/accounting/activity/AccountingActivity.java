/*
 * Hosts the accounting screens as seven fragments swapped inside fl_content and chosen from a
 * title drop-down. Each fragment is tagged with its position as a string, "0" to "6", so a later
 * switch finds it by tag and only hides and shows it instead of recreating it. currentFragment and
 * currentIndex track the visible one. The right button is shown only for the transaction and
 * monthly-budget screens, and its clicks and the month picker's choices are routed to the current
 * fragment.
 */
package com.solvifen.accounting.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.ButterKnife;

import com.solvifen.accounting.R;
import com.solvifen.accounting.fragment.AccountingEarnPayFragment;
import com.solvifen.accounting.fragment.FundTransferFragment;
import com.solvifen.accounting.fragment.HeadgingFragment;
import com.solvifen.accounting.fragment.InitialBalanceFragment;
import com.solvifen.accounting.fragment.MonthlyBudgetFragment;
import com.solvifen.accounting.fragment.RefundFragment;
import com.solvifen.accounting.fragment.TransactionFragment;
import com.solvifen.accounting.util.DrawableUtils;
import com.solvifen.accounting.view.MonthItemClickListener;
import com.solvifen.accounting.view.MonthPickerPopup;
import com.solvifen.accounting.view.TitleListPopup;
import com.solvifen.accounting.view.TitleSelectCallback;

/**
 * 记账主界面
 */
public class AccountingActivity extends BaseTitleActivity implements MonthItemClickListener, TitleSelectCallback {

	private FragmentManager fragmentManager;

	private Fragment currentFragment;

	private TitleListPopup titlePopup;

	private MonthPickerPopup monthPopup;

	/**
	 * Starts at 0, matching the fragment added under tag "0" in initValue.
	 */
	private int currentIndex;

	@Override
	void initTitle() {
		// Entry 0 of the title array, the same index as the first fragment.
		titleView.setText(getResources().getStringArray(R.array.title)[0]);
		titleView.setCompoundDrawables(null, null, DrawableUtils.genDrawable(this, R.drawable.icon_arrow_down2), null);
		titleView.setOnClickListener(this);
	}

	@Override
	void onTitleRightClick() {
		// titleItemClick makes the right button visible only for positions 3 and 5, whose
		// fragments are the two types handled here.
		if (currentFragment instanceof TransactionFragment) {
			((TransactionFragment) currentFragment).doAction();
		} else if (currentFragment instanceof MonthlyBudgetFragment) {
			monthPopup.showPopupWindow(rightButton);
		}
	}

	@Override
	int getContentView() {
		return R.layout.activity_accounting;
	}

	@Override
	void initValue() {
		fragmentManager = getSupportFragmentManager();
		currentFragment = new AccountingEarnPayFragment();

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(R.id.fl_content, currentFragment, "0");
		transaction.commit();

		titlePopup = new TitleListPopup();
		titlePopup.init(this, R.array.title, false);
		monthPopup = new MonthPickerPopup();
		monthPopup.init(this);
	}

	@Override
	void initViewById() {
		ButterKnife.bind(this);
	}

	/**
	 * The cast relies on the month popup being opened only from onTitleRightClick while a
	 * MonthlyBudgetFragment is current.
	 */
	@Override
	public void monthItemClick(int year, int month) {
		((MonthlyBudgetFragment) currentFragment).getDataByDate(year, month);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_title:
			titlePopup.showPopupWindow(titleView);
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	public void titleItemClick(int position, String title) {
		// Choosing the current entry again does nothing.
		if (currentIndex == position) {
			return;
		}
		titleView.setText(title);
		String tag = String.valueOf(position);
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		boolean hasFragment = false;
		// Fragments are looked up by their position tag; one found here was added earlier and only
		// hidden, so it keeps its state.
		Fragment newFragment = fragmentManager.findFragmentByTag(tag);
		if (newFragment != null) {
			hasFragment = true;
		}
		switch (position) {
		case 0:
			rightButton.setVisibility(View.GONE);
			if (newFragment == null) {
				newFragment = new AccountingEarnPayFragment();
			}
			break;
		case 1:
			rightButton.setVisibility(View.GONE);
			if (newFragment == null) {
				newFragment = new RefundFragment();
			}
			break;
		case 2:
			rightButton.setVisibility(View.GONE);
			if (newFragment == null) {
				newFragment = new HeadgingFragment();
			}
			break;
		case 3:
			rightButton.setCompoundDrawables(DrawableUtils.genDrawable(this, R.drawable.tranction_day_icon_selector), null, null, null);
			rightButton.setVisibility(View.VISIBLE);
			if (newFragment == null) {
				newFragment = new TransactionFragment();
			}
			break;
		case 4:
			rightButton.setVisibility(View.GONE);
			if (newFragment == null) {
				newFragment = new FundTransferFragment();
			}
			break;
		case 5:
			rightButton.setCompoundDrawables(DrawableUtils.genDrawable(this, R.drawable.i_month_btn_icon_selector), null, null, null);
			rightButton.setVisibility(View.VISIBLE);
			if (newFragment == null) {
				newFragment = new MonthlyBudgetFragment();
			}
			break;
		case 6:
			rightButton.setVisibility(View.GONE);
			if (newFragment == null) {
				newFragment = new InitialBalanceFragment();
			}
			break;
		}
		// The previous fragment is hidden, not removed, so switching back shows it again with its
		// state intact. For example, going 0 to 5 and back to 0 hides tag "5" and shows tag "0".
		transaction.hide(currentFragment);
		if (hasFragment) {
			transaction.show(newFragment);
		} else {
			transaction.add(R.id.fl_content, newFragment, tag);
		}
		transaction.commit();
		currentIndex = position;
		currentFragment = newFragment;
	}
}
