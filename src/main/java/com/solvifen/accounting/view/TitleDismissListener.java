/*
 * Closes the title list popup when its background content view is clicked.
 */
package com.solvifen.accounting.view;

import android.view.View;

class TitleDismissListener implements View.OnClickListener{
	final TitleListPopup owner;
	TitleDismissListener(TitleListPopup owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.dismissPopWindow();
	}

}
