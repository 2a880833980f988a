/*
 * Confirms a price adjustment. It wraps the selected goods in a GoodsGPABO with the parsed new
 * price and passes that object to the fragment, which must implement GoodsAddListener. The popup
 * and keyboard close first. After a successful hand-off, the selection, the read-only current
 * price and the entered price are all cleared.
 */
package com.solvifen.accounting.view;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.bravilor.core.ValidationUtil;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.fragment.GoodsPriceAdjustFragment.GoodsGPABO;

class PriceAdjustConfirmListener implements View.OnClickListener {
    final PriceAdjustPopup owner;
    final TextEditView priceEdit;
    final Fragment fragment;

    PriceAdjustConfirmListener(PriceAdjustPopup popup, TextEditView priceEdit, Fragment fragment) {
        owner = popup;
        this.priceEdit = priceEdit;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final String priceString = priceEdit.getContent();
        // Requires selected goods and a non-empty new price. A new price that does not parse as a
        // double shows the input error and keeps the fields.
        if (!TextUtils.isEmpty(priceString)  && owner.goods != null) {
            owner.dismissPopup();
            ValidationUtil.popSoftKeyboard(fragment.getActivity(), owner.goodsNameView, false);
            if (owner.goods != null) {
				GoodsGPABO bo = new GoodsGPABO();
				// Initialised from the selected goods before the new price is set on it.
				bo.init(owner.goods);
				try {
					bo.setNewPrice(Double.valueOf(priceString));
				} catch (NumberFormatException e) {
					ToastUtil.t(fragment.getString(R.string.input_error));
					return;
				}
				((GoodsAddListener) fragment).addGoods(bo);
            }
            owner.goods = null;
            owner.goodsNameView.resetContentText();
			// Clears the current-price display held by the popup, which is separate from the
			// editable field cleared next.
			owner.priceEdit.resetContentText();
            priceEdit.resetContentText();
        } else {
            ToastUtil.t(fragment.getString(R.string.goods_null));
        }
    }
}
