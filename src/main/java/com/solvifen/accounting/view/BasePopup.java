/*
 * Builds a full-screen, focusable popup for entering a count and price for goods chosen through a
 * selector that a ListNavigator wires up. init must run before showPopupWindow, which otherwise
 * does nothing. setGoodsInfo also needs init, because it writes into goodsNameView, which is
 * created there. The selected goods and its name view are protected so the confirm listener and
 * subclasses can read them and reset them after a submit.
 */
package com.solvifen.accounting.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvifen.accounting.R;
import com.solvifen.accounting.helper.ListNavigator;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.model.StrictGoodsBO;

public class BasePopup
{
    private PopupWindow popupWindow;
    protected StrictGoodsBO goods;
    protected Text2View goodsNameView;
    /**
     * Translucent black backdrop that dims the screen behind the full-screen popup.
     */
    private final ColorDrawable backgroundDrawable = new ColorDrawable(Color.parseColor("#d2000000"));
    protected View createContentView(Fragment fragment, ListNavigator navigator)
    {
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.popup_edit_goods_date, null, false);
        final TextEditView costView = (TextEditView) view.findViewById(R.id.price);
        final TextEditView countView = (TextEditView) view.findViewById(R.id.goods_count);
        goodsNameView = (Text2View) view.findViewById(R.id.goods_selector);
        goodsNameView.setTag(StateCode.GOODS.value());
        navigator.initSelector(goodsNameView);
        TextView confirmView = (TextView) view.findViewById(R.id.confirm);
        confirmView.setOnClickListener(new ConfirmGoodsClickListener(this, countView, costView, fragment));
        return view;
    }
    protected void dismissPopup()
    {
        if (popupWindow != null)
        {
            popupWindow.dismiss();
        }
    }

    public void init(final Fragment fragment, ListNavigator navigator)
    {
        // The null check on popupWindow makes init build only once: later calls keep the first
        // window and views. A null fragment or navigator leaves the popup unbuilt.
        if (fragment != null && (navigator != null) && popupWindow == null)
        {
            View view = createContentView(fragment, navigator);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setBackgroundDrawable(backgroundDrawable);
            popupWindow.setOutsideTouchable(false);
        }
    }

    public void setGoodsInfo(StrictGoodsBO goods)
    {
        // A null argument is ignored, so any earlier selection stays in place.
        if (goods != null)
        {
            this.goods = goods;
            goodsNameView.setContentText(goods.getName());
        }
    }

    public void showPopupWindow(View parentView)
    {
        if (popupWindow != null)
        {
            popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        }
    }


}
