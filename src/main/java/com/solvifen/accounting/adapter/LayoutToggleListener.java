package com.solvifen.accounting.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.solvifen.accounting.R;

/**
 * Clicking the arrow shows the layout and clicking the label hides it. Clicks on any other view
 * leave it as it is.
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
			case R.id.depot_label:
				layout.setVisibility(View.GONE);
				break;
			case R.id.partner_action1:
				layout.setVisibility(View.VISIBLE);
				break;
		}
	}
}
