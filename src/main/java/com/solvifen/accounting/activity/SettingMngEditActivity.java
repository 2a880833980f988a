/*
 * Edit-screen counterpart of the management host: createFragment maps the "type" extra to an edit
 * fragment, passes title and type as arguments and keeps the fragment in a field. onCreate places
 * that fragment in the base content container. newIntent only builds the intent and leaves
 * launching it to the caller. onActivityResult hands the Uri from request code 1 to the current
 * fragment.
 */
package com.solvifen.accounting.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solvifen.accounting.R;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.fragment.AccountEditFragment;
import com.solvifen.accounting.fragment.ClientStaffProviderEditFragment;
import com.solvifen.accounting.fragment.CurrencyRateEditFragment;
import com.solvifen.accounting.fragment.InOutTypeEditFragment;
import com.solvifen.accounting.fragment.UserPriorityEditFragment;

public class SettingMngEditActivity extends BaseActivity {

    /**
     * Set by createFragment and read by onActivityResult, so a result can reach the fragment that
     * is shown.
     */
    Fragment fragment;

    private Fragment createFragment() {
        Intent intent = getIntent();
        int type = intent.getIntExtra("type", StateCode.UNKNOWN.value());
        // ACCOUNT_IN, ACCOUNT_OUT, IN_OUT_TYPE and BUSINESS_UNIT are accepted here. The
        // department, project, history and recycle codes have no edit fragment and fall to the
        // default.
        switch (StateCode.valueOf(type)) {
            case CLIENT:
            case STAFF:
            case PROVIDER:
            case BUSINESS_UNIT:
                fragment = new ClientStaffProviderEditFragment();
                break;
            case ACCOUNT:
            case ACCOUNT_IN:
            case ACCOUNT_OUT:
                fragment = new AccountEditFragment();
                break;
            case IN_TYPE:
            case OUT_TYPE:
            case IN_OUT_TYPE:
                fragment = new InOutTypeEditFragment();
                break;
            case EXCHANGE_RATE:
                fragment = new CurrencyRateEditFragment();
                break;
            case USER_PRIORITY:
                fragment = new UserPriorityEditFragment();
                break;
            default:
                fragment = new Fragment();
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", intent.getStringExtra("title"));
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Intent newIntent(Context context, String title, int type) {
        Intent intent = new Intent(context, SettingMngEditActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, and only when data is present; its Uri is passed to the
        // fragment as is, even when that Uri is null.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    Uri originalUri = data.getData();
                    ((ClientStaffProviderEditFragment) fragment).setResult(originalUri);
                }
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_title_layout);
        getSupportFragmentManager().beginTransaction().replace(R.id.base_content, createFragment()).commit();
    }
}
