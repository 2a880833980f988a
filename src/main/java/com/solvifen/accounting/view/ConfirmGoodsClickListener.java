/*
 * Validates the count and price typed into BasePopup's fields, writes them onto the owner's
 * selected goods as out-count and reference price, and passes that same object to the fragment.
 * The fragment must implement GoodsAddListener. Empty input or no selection shows an error toast
 * and changes nothing.
 */
package com.solvifen.accounting.view;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.bravilor.core.ValidationUtil;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;

class ConfirmGoodsClickListener implements View.OnClickListener
{
    final Fragment fragment;
    final TextEditView costView;
    final TextEditView countView;
    final BasePopup owner;

    ConfirmGoodsClickListener(BasePopup owner, TextEditView countView, TextEditView costView, Fragment fragment)
    {
        this.costView = costView;
        this.countView = countView;
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        String count = countView.getContent();
        String cost = costView.getContent();
        if (!TextUtils.isEmpty(count) && !TextUtils.isEmpty(cost) && owner.goods != null)
        {
            owner.dismissPopup();
            ValidationUtil.popSoftKeyboard(fragment.getActivity(), countView, false);
            if (owner.goods != null)
            {
                // The popup is already dismissed here, so a non-integer count such as "1.5" shows
                // a toast and returns without clearing the fields or the selection.
                try {
                    owner.goods.setOutCount(Integer.valueOf(count));
                    owner.goods.setReferencePrice(Double.valueOf(cost));
                } catch (NumberFormatException e) {
                    ToastUtil.t(fragment.getString(R.string.input_error));
                    return;
                }
                ((GoodsAddListener) fragment).addGoods(owner.goods);
            }
            // The object has already been handed over, so dropping the reference means the next
            // confirm needs a new selection.
            owner.goods = null;
            owner.goodsNameView.resetContentText();
            costView.resetContentText();
            countView.resetContentText();
        }
        else
        {
            ToastUtil.t(fragment.getString(R.string.input_error));
        }
    }
}
