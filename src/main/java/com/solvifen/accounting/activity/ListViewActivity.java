/*
 * Hosts one list fragment chosen by the "listType" extra, which newIntent sets along with a title.
 * createFragment maps each StateCode to a fragment class, and related codes share one class.
 * onCreate places the result in the base layout's container.
 */
package com.solvifen.accounting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solvifen.accounting.R;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.fragment.AccountListFragment;
import com.solvifen.accounting.fragment.BusinessUnitListFragment;
import com.solvifen.accounting.fragment.CallInOutListFragment;
import com.solvifen.accounting.fragment.ClientStaffProviderListFragment;
import com.solvifen.accounting.fragment.CouponListFragment;
import com.solvifen.accounting.fragment.DepartmentProjectListFragment;
import com.solvifen.accounting.fragment.DepotListFragment;
import com.solvifen.accounting.fragment.GoodsListFragment;
import com.solvifen.accounting.fragment.InOutTypeListFragment;
import com.solvifen.accounting.fragment.InOutTypeVPListFragment;
import com.solvifen.accounting.fragment.TransactionBillListFragment;
import com.solvifen.accounting.fragment.UserPriorityListFragment;
import com.solvifen.accounting.fragment.VIPListFragment;

public class ListViewActivity extends BaseActivity {

    private Fragment createFragment() {
        // A missing extra becomes UNKNOWN, which reaches the default branch.
        int stateType = getIntent().getIntExtra("listType", StateCode.UNKNOWN.value());

        // Several codes share a class: PROVIDER, STAFF and CLIENT all get
        // ClientStaffProviderListFragment, and ACCOUNT_IN, ACCOUNT_OUT and ACCOUNT all get
        // AccountListFragment.
        switch (StateCode.valueOf(stateType)) {
            case PROVIDER:
            case STAFF:
            case CLIENT:
                return new ClientStaffProviderListFragment();
            case BUSINESS_UNIT:
                return new BusinessUnitListFragment();
            case PROJECT:
            case DEPARTMENT:
                return new DepartmentProjectListFragment();
            case ACCOUNT_IN:
            case ACCOUNT_OUT:
            case ACCOUNT:
                return new AccountListFragment();
            case IN_TYPE:
            case OUT_TYPE:
                return new InOutTypeListFragment();
            // IN_OUT_TYPE uses a different class from IN_TYPE and OUT_TYPE.
            case IN_OUT_TYPE:
                return new InOutTypeVPListFragment();
            case USER_PRIORITY:
                return new UserPriorityListFragment();
            case DEPOT:
                return new DepotListFragment();
            case CALL_IN:
            case CALL_OUT:
                return new CallInOutListFragment();
            case TRANSACTION_BILL_IN:
            case TRANSACTION_BILL_OUT:
                return new TransactionBillListFragment();
            case VIP:
                return new VIPListFragment();
            case COUPON:
                return new CouponListFragment();
            case GOODS:
                return new GoodsListFragment();
            // Any code without a case, UNKNOWN included, gets an empty Fragment, so the container
            // shows nothing rather than failing.
            default:
                return new Fragment();
        }
    }

    /**
     * Returns the intent without starting it, so the caller chooses startActivity or
     * startActivityForResult.
     */
    public static Intent newIntent(Context context, String title, int listType) {
        Intent intent = new Intent(context, ListViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("listType", listType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        // replace clears whatever the container held before adding the new fragment.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.ll_container, createFragment())
                .commit();
    }

}
