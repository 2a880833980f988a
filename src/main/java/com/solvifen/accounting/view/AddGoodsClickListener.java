/*
 * Handles the confirm click that turns the owner's selected goods and a typed count into a
 * GoodsInventoryBO with that actual amount. It hands the result to the hosting fragment, which is
 * cast to GoodsAddListener. On success it dismisses the popup, hides the keyboard, and clears the
 * selection and all three input fields. An empty count or no selected goods only shows an error
 * toast.
 */
package com.solvifen.accounting.view;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.bravilor.core.ValidationUtil;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.fragment.InventoryFragment.GoodsInventoryBO;

class AddGoodsClickListener implements View.OnClickListener
{
    final Fragment fragment;
    final TextEditView contentView;
    final CountAdjustPopup owner;

    AddGoodsClickListener(CountAdjustPopup owner, TextEditView contentView, Fragment fragment)
    {
        this.contentView = contentView;
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        String nowCount = contentView.getContent();
        if (!TextUtils.isEmpty(nowCount) && owner.goods != null)
        {
            owner.dismissPopup();
            ValidationUtil.popSoftKeyboard(fragment.getActivity(), owner.goodsNameView, false);
            if (owner.goods != null)
            {
                GoodsInventoryBO bo = new GoodsInventoryBO();
                bo.init(owner.goods);
                bo.setActualAmount(Integer.valueOf(nowCount));
                ((GoodsAddListener) fragment).addGoods(bo);
            }
            // Clearing goods makes the next add need a fresh selection, because the check above
            // requires it to be non-null.
            owner.goods = null;
            owner.goodsNameView.resetContentText();
            owner.countEdit.resetContentText();
            contentView.resetContentText();
        }
        else
        {
            ToastUtil.t(fragment.getString(R.string.input_error));
        }
    }
}
