/*
 * Confirms the goods entry popup when goods are selected and cost, price and count are all filled.
 * It closes the popup and keyboard, writes the parsed values into the selected goods and passes
 * them to the fragment's GoodsAddListener. Afterwards the selection and all fields are cleared for
 * the next entry. An empty field or a missing selection shows the goods_null toast instead.
 */
package com.solvifen.accounting.view;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.bravilor.core.ValidationUtil;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;

class GoodsAddConfirmListener implements View.OnClickListener {
    final GoodsSelectPopup owner;
    final TextEditView costEdit;
    final TextEditView priceEdit;
    final TextEditView countEdit;
    final Fragment fragment;

    GoodsAddConfirmListener(GoodsSelectPopup popup, TextEditView costEdit, TextEditView priceEdit, TextEditView countEdit, Fragment fragment) {
        owner = popup;
        this.costEdit = costEdit;
        this.priceEdit = priceEdit;
        this.countEdit = countEdit;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final String costString = costEdit.getContent();
        final String priceString = priceEdit.getContent();
        final String countString = countEdit.getContent();
        // The emptiness checks run before any parsing. For example, cost "2.5", price "4" and
        // count "" fail here and show goods_null, not input_error.
        if (!TextUtils.isEmpty(costString) && !TextUtils.isEmpty(priceString) && !TextUtils.isEmpty(countString) && owner.goods != null) {
            owner.dismissPopup();
            ValidationUtil.popSoftKeyboard(fragment.getActivity(), countEdit, false);
            if (owner.goods != null) {
                // Cost and price must parse as doubles and count as an integer, e.g. "3" and not
                // "3.0". Other text shows the input error and keeps the fields.
                try {
                    owner.goods.setCost(Double.valueOf(costString));
                    owner.goods.setOutCount(Integer.valueOf(countString));
                    owner.goods.setReferencePrice(Double.valueOf(priceString));
                } catch (NumberFormatException e) {
                    ToastUtil.t(fragment.getString(R.string.input_error));
                    return;
                }
                ((GoodsAddListener) fragment).addGoods(owner.goods);
            }
            // With goods cleared, the next confirm needs a fresh selection through goodsNameView.
            owner.goods = null;
            owner.goodsNameView.resetContentText();
            costEdit.resetContentText();
            priceEdit.resetContentText();
            countEdit.resetContentText();
        } else {
            ToastUtil.t(fragment.getString(R.string.goods_null));
        }
    }

}
