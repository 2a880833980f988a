/*
 * Popup for entering a stock count, with a read-only field that shows the selected goods' net
 * count beside an editable field for the counted amount. Selecting goods fills the read-only field
 * before BasePopup's own setGoodsInfo runs. Confirm hands the entered count field to
 * AddGoodsClickListener.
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

public class CountAdjustPopup extends BasePopup{
	TextEditView countEdit;
	@Override
	protected View createContentView(Fragment fragment, ListNavigator listNavigator) {
		View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.popup_input_count_adjust, null, false);
		countEdit = (TextEditView) view.findViewById(R.id.popup_input_goods_sale);
		countEdit.setTitleText("账面数目:");
		// Disabled so that only setGoodsInfo fills it, while the user types into the other field.
		countEdit.getEtContent().setEnabled(false);
		TextEditView adjustCount  = (TextEditView) view.findViewById(R.id.popup_input_goods_count);
		adjustCount.setTitleText("盘点数目:");
		goodsNameView = (Text2View) view.findViewById(R.id.popup_input_goods_name);
		goodsNameView.setTag(StateCode.GOODS.value());
		listNavigator.initSelector(goodsNameView);
		TextView confirm = (TextView) view.findViewById(R.id.popup_input_goods_confirm);
		confirm.setOnClickListener(new AddGoodsClickListener(this,adjustCount,fragment));
		return view;
	}

	@Override
	public void setGoodsInfo(StrictGoodsBO goods) {
		// A null net count shows "0". Otherwise its intValue is formatted with coin2Str.
		if(goods.getNetCount() != null){
			countEdit.setContent(NumberFormatUtil.coin2Str(goods.getNetCount().intValue()));
		}else{
			countEdit.setContent(String.valueOf(0));
		}
		super.setGoodsInfo(goods);
	}
}
