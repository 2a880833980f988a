/*
 * Connects the seven view fields of AccountBookEditActivity to views in a layout. bind looks up
 * each field's view by its resource id through the Finder, casts it to the field's type and
 * assigns it, and unbind clears the same seven fields to null.
 */
package com.solvifen.accounting.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solvifen.accounting.R;

public class AccountBookEditActivity$$ViewBinder<T extends AccountBookEditActivity> implements ButterKnife.ViewBinder<T>
{
	@Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		// findRequiredView fails when the id is absent from the source, and the "field '…'" text
		// names the field in that error; castView then casts the view to the field's declared
		// type.
		target.etAccountBookName = finder.castView((View) finder.findRequiredView(source, R.id.et_account_book_name, "field 'etAccountBookName'"), R.id.et_account_book_name, "field 'etAccountBookName'");
		target.ivReduce = finder.castView((View) finder.findRequiredView(source, R.id.iv_reduce, "field 'ivReduce'"), R.id.iv_reduce, "field 'ivReduce'");
		target.tvAccountBookDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_account_book_date, "field 'tvAccountBookDate'"), R.id.tv_account_book_date, "field 'tvAccountBookDate'");
		target.ivAdd = finder.castView((View) finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'"), R.id.iv_add, "field 'ivAdd'");
		target.spAccountBookCurrency = finder.castView((View) finder.findRequiredView(source, R.id.sp_account_book_currency, "field 'spAccountBookCurrency'"), R.id.sp_account_book_currency, "field 'spAccountBookCurrency'");
		target.etAccountBookComment = finder.castView((View) finder.findRequiredView(source, R.id.et_account_book_comment, "field 'etAccountBookComment'"), R.id.et_account_book_comment, "field 'etAccountBookComment'");
		target.tvConfirm = finder.castView((View) finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'"), R.id.tv_confirm, "field 'tvConfirm'");
	}

	@Override
	public void unbind(T target)
	{
		// Clearing every bound field after unbind stops the activity from keeping references to
		// its views.
		target.etAccountBookName = null;
		target.ivReduce = null;
		target.tvAccountBookDate = null;
		target.ivAdd = null;
		target.spAccountBookCurrency = null;
		target.etAccountBookComment = null;
		target.tvConfirm = null;
	}
}
