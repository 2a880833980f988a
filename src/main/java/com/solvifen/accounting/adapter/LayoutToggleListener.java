package com.solvifen.accounting.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.solvifen.accounting.R;

/**
 * Clicking the goods image hides the layout and clicking the service image shows it. Clicks on any
 * other view leave it as it is.
 */
class LayoutToggleListener implements View.OnClickListener {

	final DepotAdapter host;

	final LinearLayout layout;


	LayoutToggleListener(DepotAdapter host, LinearLayout layout) {
		this.host = host;
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_goods:
				layout.setVisibility(View.GONE);
				break;
			case R.id.img_service:
				layout.setVisibility(View.VISIBLE);
				break;
		}
	}
}
