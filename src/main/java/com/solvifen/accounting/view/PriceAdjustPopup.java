/*
 * Popup for adjusting a goods price, with a read-only field that shows the selected goods'
 * reference price beside an editable field for the new price. PriceAdjustConfirmListener reads the
 * editable field on confirm. Selecting goods fills the read-only field before BasePopup's
 * setGoodsInfo runs.
 */
package com.solvifen.accounting.view;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solvifen.accounting.R;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.helper.ListNavigator;
import com.solvifen.accounting.model.StrictGoodsBO;
import com.solvifen.accounting.util.NumberFormatUtil;

public class PriceAdjustPopup extends BasePopup {
	TextEditView priceEdit;
	@Override
	protected View createContentView(Fragment fragment, ListNavigator listNavigator) {
		View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.popup_input_price_adjust, null, false);
		// The current price reuses the layout's sale field id, and the new price reuses the count
		// field id.
		priceEdit = (TextEditView) view.findViewById(R.id.popup_input_goods_sale);
		priceEdit.setTitleText("现价:");
		// Disabled so that the current price changes only through setGoodsInfo.
		priceEdit.getEtContent().setEnabled(false);
		TextEditView adjustPrice  = (TextEditView) view.findViewById(R.id.popup_input_goods_count);
		adjustPrice.setTitleText("调价:");
		goodsNameView = (Text2View) view.findViewById(R.id.popup_input_goods_name);
		goodsNameView.setTag(StateCode.GOODS.value());
		listNavigator.initSelector(goodsNameView);
		TextView confirm = (TextView) view.findViewById(R.id.popup_input_goods_confirm);
		confirm.setOnClickListener(new PriceAdjustConfirmListener(this,adjustPrice,fragment));
		return view;
	}

	@Override
	public void setGoodsInfo(StrictGoodsBO goods) {
		priceEdit.setContent(NumberFormatUtil.coin2Str(goods.getReferencePrice()));
		super.setGoodsInfo(goods);
	}
}
