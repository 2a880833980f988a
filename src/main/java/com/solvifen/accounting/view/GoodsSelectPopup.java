/*
 * Builds the goods entry popup's content: a goods selector plus cost, sale price and count fields,
 * all wired to GoodsAddConfirmListener. The name view is tagged with StateCode.GOODS before
 * ListNavigator.initSelector registers it as a selector.
 */
package com.solvifen.accounting.view;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solvifen.accounting.R;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.helper.ListNavigator;

public class GoodsSelectPopup extends BasePopup {
	@Override
	protected View createContentView(Fragment fragment, ListNavigator listNavigator) {
		View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.popup_input_goods, null, false);
		TextEditView costEdit = (TextEditView) view.findViewById(R.id.popup_input_goods_cost);
		TextEditView saleEdit  = (TextEditView) view.findViewById(R.id.popup_input_goods_sale);
		TextEditView countEdit = (TextEditView) view.findViewById(R.id.popup_input_goods_count);
		goodsNameView = (Text2View) view.findViewById(R.id.popup_input_goods_name);
		goodsNameView.setTag(StateCode.GOODS.value());
		listNavigator.initSelector(goodsNameView);
		TextView confirm = (TextView) view.findViewById(R.id.popup_input_goods_confirm);
		// The sale field is passed in the price slot, so its text becomes the reference price on
		// confirm.
		confirm.setOnClickListener(new GoodsAddConfirmListener(this,costEdit,saleEdit,countEdit,fragment));
		return view;
	}

}
