/*
 * Shows a full-screen popup that edits the count and price of one existing goods item, with its
 * name displayed but not editable. init builds the window once. showPopupWindow then loads a goods
 * item into the fields and displays it, and it does nothing if init never built the window.
 * countView, priceView and goods are package-visible so EditGoodsClickListener can read the inputs
 * and update the goods on confirm.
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
import com.solvifen.accounting.model.StrictGoodsBO;

public class EditGoodsPopup
{
    private PopupWindow popupWindow;
    private final ColorDrawable backgroundDrawable = new ColorDrawable(Color.parseColor("#d2000000"));
    TextEditView countView, priceView;
    StrictGoodsBO goods;
    private TextEditView nameView;

    private View createContentView(Fragment fragment)
    {
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.popup_edit_goods_assets, null, false);
        nameView = (TextEditView) view.findViewById(R.id.goods_name);
        countView = (TextEditView) view.findViewById(R.id.count);
        priceView = (TextEditView) view.findViewById(R.id.price);
        // Only the inner edit text is disabled, so the name stays visible but cannot be typed
        // over.
        nameView.getEtContent().setEnabled(false);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        confirm.setOnClickListener(new EditGoodsClickListener(this, fragment));
        return view;
    }

    private void clearInputs()
    {
        nameView.setContent("");
        countView.setContent("");
        priceView.setContent("");
    }

    final void dismissPopup()
    {
        if (popupWindow != null)
        {
            popupWindow.dismiss();
        }
    }

    public void init(final Fragment fragment)
    {
        // Only the first call with a non-null fragment builds the window; later calls keep the
        // existing one.
        if (fragment != null && popupWindow == null)
        {
            View view = createContentView(fragment);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setBackgroundDrawable(backgroundDrawable);
            popupWindow.setOutsideTouchable(false);
        }
    }

    public void showPopupWindow(View parentView, StrictGoodsBO goodsBO)
    {
        if (popupWindow != null)
        {
            goods = null;
            goods = goodsBO;
            // Clearing first matters when the net count is null: without it, the count field would
            // keep the previous item's value.
            clearInputs();
            nameView.setContent(goodsBO.getName());
            if (goodsBO.getNetCount() != null)
            {
                // String concatenation turns the number into field text, so a net count of 5
                // becomes "5".
                countView.setContent("" + goodsBO.getNetCount());
            }
            priceView.setContent("" + goodsBO.getCost());
            popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        }
    }
}
