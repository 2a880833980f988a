package com.solvifen.accounting.view;

/**
 * tag is the int passed to showPopupWindow. types is the trimmed, non-empty input.
 */
public interface TextInputCallback {
	void editClick(String types,int tag);
}
