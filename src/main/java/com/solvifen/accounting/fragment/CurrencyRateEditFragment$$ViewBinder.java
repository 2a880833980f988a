/*
 * Binds the four input views and the confirm button of CurrencyRateEditFragment by id, and sets a
 * CurrencyRateEditClickListener, built from this binder and the fragment, as the confirm button's
 * click listener. unbind sets each of the five view fields back to null.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solvifen.accounting.R;

public class CurrencyRateEditFragment$$ViewBinder<T extends com.solvifen.accounting.fragment.CurrencyRateEditFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its quoted description if the layout lacks the id, so the layout must
    // keep all five ids.
    view = finder.findRequiredView(source, R.id.tsv_this_currency, "field 'tsvThisCurrency'");
    target.tsvThisCurrency = finder.castView(view, R.id.tsv_this_currency, "field 'tsvThisCurrency'");
    view = finder.findRequiredView(source, R.id.tsv_opposite_currency, "field 'tsvOppositeCurrency'");
    target.tsvOppositeCurrency = finder.castView(view, R.id.tsv_opposite_currency, "field 'tsvOppositeCurrency'");
    view = finder.findRequiredView(source, R.id.tev_currency_rate, "field 'tevCurrencyRate'");
    target.tevCurrencyRate = finder.castView(view, R.id.tev_currency_rate, "field 'tevCurrencyRate'");
    view = finder.findRequiredView(source, R.id.tdv_date, "field 'tdvDate'");
    target.tdvDate = finder.castView(view, R.id.tdv_date, "field 'tdvDate'");
    // The description names both the field and the click method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'click'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    // The listener is attached once at bind time; unbind clears only fields and leaves the
    // listener on the view.
    view.setOnClickListener(
      new CurrencyRateEditClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.tsvThisCurrency = null;
    target.tsvOppositeCurrency = null;
    target.tevCurrencyRate = null;
    target.tdvDate = null;
    target.tvConfirm = null;
  }

}
