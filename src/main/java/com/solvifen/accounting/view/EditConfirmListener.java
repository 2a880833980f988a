/*
 * Saves the edit popup's form. Name and comment must both be non-empty; otherwise a toast shows
 * and nothing changes. On success the values go into the popup's current item, the popup and
 * keyboard close, and the fragment, which must implement EditCallback, receives that item.
 */
package com.solvifen.accounting.view;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bravilor.core.ValidationUtil;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;

class EditConfirmListener implements View.OnClickListener{
	final DepartmentProjectEditPopup owner;
	final Fragment fragment;
	final TextView confirmView;
	EditConfirmListener(DepartmentProjectEditPopup popup,Fragment fragment,TextView confirmView){
		owner = popup;
		this.fragment = fragment;
		this.confirmView = confirmView;
	}
	@Override
	public void onClick(View v) {
		String name = owner.nameEdit.getContent();
		String comment = owner.commentEdit.getContent();
		if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(comment)){
			owner.item.setName(name);
			owner.item.setComment(comment);
			owner.dismissPopWindow();
			ValidationUtil.popSoftKeyboard(fragment.getActivity(), confirmView, false);
			((EditCallback)fragment).editCallback(owner.item);
		}else{
			ToastUtil.t(fragment.getString(R.string.empty_content));
		}
	}

}
