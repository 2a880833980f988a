/*
 * Binds the two radio buttons and the pager of AccountingEarnPayFragment, and gives each button a
 * check-change listener built from this binder and the target, as described for the checkChanged
 * method. unbind clears the three view fields.
 */
package com.solvifen.accounting.fragment;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.solvifen.accounting.R;

public class AccountingEarnPayFragment$$ViewBinder<T extends AccountingEarnPayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.rbEarn, "field 'rbEarn' and method 'checkChanged'");
    target.rbEarn = finder.castView(view, R.id.rbEarn, "field 'rbEarn'");
    ((CompoundButton) view).setOnCheckedChangeListener(new EarnCheckedChangeListener(this, target));
    view = finder.findRequiredView(source, R.id.rbPay, "field 'rbPay' and method 'checkChanged'");
    target.rbPay = finder.castView(view, R.id.rbPay, "field 'rbPay'");
    ((CompoundButton) view).setOnCheckedChangeListener(new PayCheckedChangeListener(this, target));
    view = finder.findRequiredView(source, R.id.vpAccounting, "field 'vpAccounting'");
    target.vpAccounting = finder.castView(view, R.id.vpAccounting, "field 'vpAccounting'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; nothing in this method detaches the listeners set on the
    // buttons.
    target.rbEarn = null;
    target.rbPay = null;
    target.vpAccounting = null;
  }
}
