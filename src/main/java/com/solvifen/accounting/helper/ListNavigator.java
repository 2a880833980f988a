/*
 * Turns taps on tagged views into launches of ListViewActivity, where each list kind is chosen by
 * the view's integer tag. A caller builds it for an Activity or a support Fragment and calls the
 * init methods to supply the type arrays and business unit. It then passes its views to
 * initSelector, which makes this object their click listener. onClick maps the tag through
 * StateCode to a title and a set of extras, then starts the list for a result with the tag as
 * request code, so the same code comes back in onActivityResult.
 */
package com.solvifen.accounting.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.view.View;

import com.solvifen.accounting.R;
import com.solvifen.accounting.activity.ListViewActivity;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.view.Text2View;

public class ListNavigator implements View.OnClickListener {
    /**
     * Sent as availableAccountTypes for the ACCOUNT list and stays null until initAccountTypes is
     * called; the in and out arrays below follow the same rule for ACCOUNT_IN and ACCOUNT_OUT.
     */
    private int[] accountTypes;
    private int[] inAccountTypes;
    private int[] outAccountTypes;

    /**
     * Bill-type arrays put under the type extra for TRANSACTION_BILL_IN and TRANSACTION_BILL_OUT;
     * both stay null unless set before the tap.
     */
    private int[] inTransactionBills;
    private int[] outTransactionBills;
    /**
     * Sent only with transaction bill lists, and left at 0 when initBusinessUnitId is never
     * called.
     */
    private int businessUnitId;
    /**
     * Each constructor sets only one of fragment and activity; onClick uses whichever is set to
     * start the list and receive its result.
     */
    private android.support.v4.app.Fragment fragment;
    private Activity activity;
    private Context context;

    public ListNavigator(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }

    public ListNavigator(android.support.v4.app.Fragment fragment) {
        this.fragment = fragment;
        // getActivity returns null for a fragment that is not yet attached, which leaves context
        // null and makes onClick ignore every click.
        context = this.fragment.getActivity();
    }

    private Intent newTypedIntent(String title, int type) {
        Intent intent = ListViewActivity.newIntent(context, title, type);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * Stores the bill-type array under the same type key that other builders use for a single int,
     * and adds the business unit, so the receiver must read type according to the list kind.
     */
    private Intent newIntentWithTypesAndUnit(String title, int type, int[] billTypes) {
        Intent intent = ListViewActivity.newIntent(context, title, type);
        intent.putExtra("type", billTypes);
        intent.putExtra("businessUnitId", businessUnitId);
        return intent;
    }

    /**
     * The type reaches ListViewActivity only through newIntent, and no "type" extra is added.
     */
    private Intent newAvailableTypesIntent(String title, int[] availableTypes, int type) {
        Intent intent = ListViewActivity.newIntent(context, title, type);
        intent.putExtra("availableAccountTypes", availableTypes);
        return intent;
    }

    private Intent newTypedListIntent(String title, int type) {
        Intent intent = ListViewActivity.newIntent(context, title, type);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * Depot, call, user priority, VIP, coupon and goods lists carry only the title and type handed
     * to newIntent, with no extras.
     */
    private Intent newDepotIntent(String title, int type) {
        return ListViewActivity.newIntent(context, title, type);
    }

    private Intent newCallIntent(String title, int type) {
        return ListViewActivity.newIntent(context, title, type);
    }

    private Intent newTypeFilteredIntent(String title, int type) {
        Intent intent = ListViewActivity.newIntent(context, title, type);
        intent.putExtra("type", type);
        return intent;
    }

    private Intent newUserPriorityIntent(String title, int type) {
        return ListViewActivity.newIntent(context, title, type);
    }

    private Intent newVipIntent(String title, int type) {
        return ListViewActivity.newIntent(context, title, type);
    }

    private Intent newCouponIntent(String title, int type) {
        return ListViewActivity.newIntent(context, title, type);
    }

    private Intent newGoodsIntent(String title, int type) {
        return ListViewActivity.newIntent(context, title, type);
    }

    /**
     * The init methods keep the given array reference rather than a copy, and must run before the
     * matching view is tapped, or a null array is sent.
     */
    public void initAccountTypes(int[] accountTypes) {
        this.accountTypes = accountTypes;
    }

    public void initBusinessUnitId(int businessUnitId) {
        this.businessUnitId = businessUnitId;
    }

    public void initInAccountTypes(int[] inAccountTypes) {
        this.inAccountTypes = inAccountTypes;
    }

    public void initInTransactionBills(int[] inTransactionBills) {
        this.inTransactionBills = inTransactionBills;
    }

    public void initOutAccountTypes(int[] outAccountTypes) {
        this.outAccountTypes = outAccountTypes;
    }

    public void initOutTransactionBills(int[] outTransactionBills) {
        this.outTransactionBills = outTransactionBills;
    }


    /**
     * Every view passed here must carry an Integer tag that matches a StateCode, because onClick
     * reads the tag without a check.
     */
    public final void initSelector(View... views) {
        for (View v : views) {
            // Text2View is wired through its own setOnTTVClickListener rather than the plain View
            // listener.
            if (v instanceof Text2View) {
                ((Text2View) v).setOnTTVClickListener(this);
            } else {
                v.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (context == null) {
            return;
        }
        Resources res = context.getResources();
        // Unboxing throws NullPointerException if the tag is unset and ClassCastException if it is
        // not an Integer; the same value later serves as the request code.
        int flag = (int) v.getTag();
        Intent intent;
        // For example, a tag equal to the ACCOUNT code yields the account list title, sends
        // accountTypes as availableAccountTypes, and uses the ACCOUNT code as both list type and
        // request code.
        switch (StateCode.valueOf(flag)) {
            case CLIENT:
                intent = newTypedIntent(res.getString(R.string.client_list), flag);
                break;
            case STAFF:
                intent = newTypedIntent(res.getString(R.string.staff_list), flag);
                break;
            case PROVIDER:
                intent = newTypedIntent(res.getString(R.string.provider_list), flag);
                break;
            case BUSINESS_UNIT:
                intent = newTypedIntent(res.getString(R.string.business_unit_list), flag);
                break;
            case DEPARTMENT:
                intent = newTypedListIntent(res.getString(R.string.department_list), flag);
                break;
            case PROJECT:
                intent = newTypedListIntent(res.getString(R.string.project_list), flag);
                break;
            case ACCOUNT:
                intent = newAvailableTypesIntent(res.getString(R.string.account_list), accountTypes, flag);
                break;
            case ACCOUNT_IN:
                intent = newAvailableTypesIntent(res.getString(R.string.account_in_list), inAccountTypes, flag);
                break;
            case ACCOUNT_OUT:
                intent = newAvailableTypesIntent(res.getString(R.string.account_out_list), outAccountTypes, flag);
                break;
            case IN_TYPE:
                intent = newTypeFilteredIntent(res.getString(R.string.in_type_list), flag);
                break;
            case OUT_TYPE:
                intent = newTypeFilteredIntent(res.getString(R.string.out_type_list), flag);
                break;
            case IN_OUT_TYPE:
                intent = newTypeFilteredIntent(res.getString(R.string.in_out_type_list), flag);
                break;
            case USER_PRIORITY:
                intent = newUserPriorityIntent(res.getString(R.string.user_priority_list), flag);
                break;
            case DEPOT:
                intent = newDepotIntent(res.getString(R.string.depot_list), flag);
                break;
            case CALL_IN:
                intent = newCallIntent(res.getString(R.string.call_in_list), flag);
                break;
            case CALL_OUT:
                intent = newCallIntent(res.getString(R.string.call_out_list), flag);
                break;
            case TRANSACTION_BILL_IN:
                intent = newIntentWithTypesAndUnit(res.getString(R.string.bill_list), flag, inTransactionBills);
                break;
            case TRANSACTION_BILL_OUT:
                intent = newIntentWithTypesAndUnit(res.getString(R.string.bill_list), flag, outTransactionBills);
                break;
            case VIP:
                intent = newVipIntent("VIP", flag);
                break;
            case COUPON:
                intent = newCouponIntent("优惠券", flag);
                break;
            case GOODS:
                intent = newGoodsIntent("货品", flag);
                break;
            default:
                intent = new Intent();
                break;
        }
        // The fragment is checked first so the result reaches the fragment's own onActivityResult;
        // if neither field is set, nothing is started.
        if (fragment != null) {
            fragment.startActivityForResult(intent, flag);
        } else if (activity != null) {
            activity.startActivityForResult(intent, flag);
        }
    }
}
