/*
 * Maps the out entry to code 1 and the in entry to code 2 and passes the trimmed label text along.
 * Any other view only closes the popup, and both entries also close it after calling back.
 */
package com.solvifen.accounting.view;

import android.view.View;
import android.widget.TextView;

import com.solvifen.accounting.R;

class StoragePopupClickListener implements View.OnClickListener{
	final StoragePopup owner;
	
	StoragePopupClickListener(StoragePopup popup){
		this.owner = popup;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.popup_storage_out:
			if(owner.callback != null){
				owner.callback.storageItemClick(1,((TextView) v).getText().toString().trim());
			}
			break;
		case R.id.popup_storage_in:
			if(owner.callback != null){
				owner.callback.storageItemClick(2, ((TextView) v).getText().toString().trim());
			}
			break;
		}
		owner.dismissPopWindow();
		
	}

}
