/*
 * Reads the count and price from EditGoodsPopup's fields, stores them on the shown goods as net
 * count and cost, and passes it to the fragment cast to GoodsEditListener. Empty fields show an
 * error toast. The popup is dismissed before parsing, so a non-numeric value closes it and only
 * shows the toast.
 */
package com.solvifen.accounting.view;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;

class EditGoodsClickListener implements View.OnClickListener
{
    final Fragment fragment;
    final EditGoodsPopup owner;

    EditGoodsClickListener(EditGoodsPopup owner, Fragment fragment)
    {
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        String count = owner.countView.getContent();
        String price = owner.priceView.getContent();
        if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(count))
        {
            // Unlike the add listeners, this leaves the fields and goods as they are;
            // EditGoodsPopup refills them on its next show.
            if (fragment != null)
            {
                owner.dismissPopup();
                try {
                    owner.goods.setNetCount(Integer.valueOf(count));
                    owner.goods.setCost(Double.valueOf(price));
                } catch (NumberFormatException e) {
                    ToastUtil.t(fragment.getString(R.string.input_error));
                    return;
                }
                ((GoodsEditListener) fragment).editGood(owner.goods);
            }
        }
        else
        {
            ToastUtil.t(fragment.getString(R.string.input_error));
        }
    }
}
