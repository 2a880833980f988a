/*
 * Reads the popup's trimmed text. Empty input shows a toast and keeps the popup open. Otherwise
 * the popup closes and the fragment, which must implement TextInputCallback, receives the text and
 * the tag that showPopupWindow stored on the title.
 */
package com.solvifen.accounting.view;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;

class TextInputConfirmListener implements View.OnClickListener{
	final TextInputPopup owner;
	final Fragment fragment;
	TextInputConfirmListener(TextInputPopup popup,Fragment fragment){
		this.owner = popup;
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		if(fragment != null){
			String input = owner.inputEdit.getText().toString().trim();
			if(TextUtils.isEmpty(input)){
				ToastUtil.t(fragment.getString(R.string.text_popup_input_null));
			}else{
				owner.dismissPopup();
				((TextInputCallback)fragment).editClick(input,(Integer)owner.titleText.getTag());
			}
		}
	}
	
}
