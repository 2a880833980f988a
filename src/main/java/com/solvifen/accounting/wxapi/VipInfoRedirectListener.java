/*
 * Dialog button handler that closes the dialog, opens VipInfoActivity, and finishes the activity
 * that raised it. WXPayEntryActivity uses it for its payment-submitted dialog.
 */
package com.solvifen.accounting.wxapi;

import android.content.DialogInterface;
import android.content.Intent;

import com.solvifen.accounting.activity.VipInfoActivity;

class VipInfoRedirectListener implements DialogInterface.OnClickListener
{
    final WXPayEntryActivity activity;

    VipInfoRedirectListener(WXPayEntryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        Intent intent = new Intent(activity, VipInfoActivity.class);
        activity.startActivity(intent);
        // Finishing takes the payment entry screen off the back stack, so Back from
        // VipInfoActivity does not return to it.
        activity.finish();
    }
}
