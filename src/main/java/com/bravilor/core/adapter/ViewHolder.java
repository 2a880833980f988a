package com.bravilor.core.adapter;

import android.view.View;

/**
 * Kept in the tag of a row view.
 */
public class ViewHolder {
	private final ViewHolderHelper viewHolderHelper;

	ViewHolder(View itemView) {
		viewHolderHelper = new ViewHolderHelper(itemView);
	}

	public ViewHolderHelper getViewHolderHelper() {
		return viewHolderHelper;
	}
}
