/*
 * Shows the edit text's clear icon while it holds any text and hides the icon once the text is
 * empty.
 */
package com.solvifen.accounting.view;

import android.text.Editable;

class ClearIconWatcher extends SimpleTextWatcher{
	final ExEditText editText;
	
	ClearIconWatcher(ExEditText editText){
		super();
		this.editText = editText;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		editText.showClearIcon(s.length() > 0 ? true: false);
	}

}
