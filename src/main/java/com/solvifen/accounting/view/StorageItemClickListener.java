/*
 * Receives the picked storage direction, 1 for the out entry and 2 for the in entry, together with
 * its label.
 */
package com.solvifen.accounting.view;

public interface StorageItemClickListener {
	public void storageItemClick(int inOrOut,String title);
}
