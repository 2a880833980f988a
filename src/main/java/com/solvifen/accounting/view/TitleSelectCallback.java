/*
 * Receives the position and text of the title picked from the list popup.
 */
package com.solvifen.accounting.view;

public interface TitleSelectCallback {
	public void titleItemClick(int position,String title);
}
