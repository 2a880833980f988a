/*
 * Entry screen holding the income and expense forms as the two pages of a ViewPager, switched by
 * two radio buttons. initValue builds AccountingEarnFragment with accountingType 1 as page 0 and
 * AccountingPayFragment with 2 as page 1, then shows page 0. checkChanged maps the radio state to
 * a page.
 */
package com.solvifen.accounting.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnCheckedChanged;

import com.solvifen.accounting.R;
import com.solvifen.accounting.adapter.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 收付入口
 */
public class AccountingEarnPayFragment extends BaseCacheFragment {
	@Bind(R.id.rbEarn) RadioButton rbEarn;
	@Bind(R.id.rbPay) RadioButton rbPay;
	@Bind(R.id.vpAccounting) ViewPager vpAccounting;

	@OnCheckedChanged({R.id.rbEarn, R.id.rbPay})
	void checkChanged() {
		// Page 1 only when pay is checked and earn is not. Any other state, including both or
		// neither checked, falls back to page 0.
		int position = (!rbEarn.isChecked() && rbPay.isChecked()) ? 1 : 0;
		vpAccounting.setCurrentItem(position);
	}

	@Override
	protected int getContentView() {
		return R.layout.fragment_accounting_earn_pay;
	}

	@Override
	protected void initValue() {
		AccountingEarnFragment accountingEarnFragment = new AccountingEarnFragment();
		Bundle earnArgs = new Bundle();
		// This key and value are read by AccountingBaseFragment.initValue to choose income mode.
		earnArgs.putInt("accountingType", 1);
		accountingEarnFragment.setArguments(earnArgs);

		AccountingPayFragment accountingPayFragment = new AccountingPayFragment();
		Bundle payArgs = new Bundle();
		payArgs.putInt("accountingType", 2);
		accountingPayFragment.setArguments(payArgs);

		List<Fragment> fragmentList = new ArrayList<Fragment>();
		fragmentList.add(accountingEarnFragment);
		fragmentList.add(accountingPayFragment);

		// The child fragment manager is used because the pages live inside this fragment.
		FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragmentList);
		vpAccounting.setAdapter(adapter);
		vpAccounting.setCurrentItem(0);
	}
}
