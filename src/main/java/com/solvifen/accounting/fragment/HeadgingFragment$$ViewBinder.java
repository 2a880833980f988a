/*
 * Binds HeadgingFragment's four view fields to views in the inflated layout and releases them. It
 * calls the AccountingFooterViewFragment binder first in both directions, so the inherited fields
 * are handled too.
 */
package com.solvifen.accounting.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solvifen.accounting.R;
import com.solvifen.accounting.view.Text2View;

public class HeadgingFragment$$ViewBinder<T extends com.solvifen.accounting.fragment.HeadgingFragment> extends AccountingFooterViewFragment$$ViewBinder<T> {
  /**
   * Each view is fetched with ButterKnife's required lookup, which fails when the id is missing.
   * The quoted string names the field in that error, and castView returns the field's declared
   * type.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ttv_business_unit, "field 'ttvBusinessUnit'");
    target.ttvBusinessUnit = finder.castView(view, R.id.ttv_business_unit, "field 'ttvBusinessUnit'");
    view = finder.findRequiredView(source, R.id.ttv_income_transaction_bill, "field 'ttvIncomeTransactionBill'");
    target.ttvIncomeTransactionBill = finder.castView(view, R.id.ttv_income_transaction_bill, "field 'ttvIncomeTransactionBill'");
    view = finder.findRequiredView(source, R.id.ttv_expense_transaction_bill, "field 'ttvExpenseTransactionBill'");
    target.ttvExpenseTransactionBill = finder.castView(view, R.id.ttv_expense_transaction_bill, "field 'ttvExpenseTransactionBill'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
  }

  /**
   * After unbind the fragment keeps no references to these four views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.ttvBusinessUnit = null;
    target.ttvIncomeTransactionBill = null;
    target.ttvExpenseTransactionBill = null;
    target.tvMoney = null;
  }
}
