package com.solvifen.accounting.view;

/**
 * tag is the int passed to showPopupWindow. input is the trimmed, non-empty text.
 */
public interface TextInputCallback {
	void editClick(String input,int tag);
}
