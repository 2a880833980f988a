/*
 * Extends BasePopup by recording a caller-supplied tag on each show, which later code can read
 * back through getClickTag.
 */
package com.solvifen.accounting.view;

import android.view.View;

public class TaggedPopup extends BasePopup
{
    private String clickTag;

    @Override
    public void showPopupWindow(View parentView)
    {
        super.showPopupWindow(parentView);
    }

    public String getClickTag()
    {
        return clickTag;
    }

    public void showPopupWindow(View parentView, String tag)
    {
        // The tag is stored even if init never built the window and nothing appears.
        this.clickTag = tag;
        showPopupWindow(parentView);
    }
}
