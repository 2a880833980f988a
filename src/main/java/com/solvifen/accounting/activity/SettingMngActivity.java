/*
 * Hosts one settings management screen chosen from the "type" extra. createFragment maps the
 * StateCode to a management fragment and hands it the title and type as arguments, and onCreate
 * puts that fragment into the base content container. startActivity is the entry point that fills
 * both extras.
 */
package com.solvifen.accounting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solvifen.accounting.R;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.fragment.AccountMngFragment;
import com.solvifen.accounting.fragment.ClientStaffProviderMngFragment;
import com.solvifen.accounting.fragment.CurrencyRateFragment;
import com.solvifen.accounting.fragment.DepartmentProjectMngFragment;
import com.solvifen.accounting.fragment.InOutTypeMngFragment;
import com.solvifen.accounting.fragment.OperateHistoryMngFragment;
import com.solvifen.accounting.fragment.RecycleMngFragment;
import com.solvifen.accounting.fragment.UserPriorityMngFragment;

public class SettingMngActivity extends BaseActivity {

    private Fragment createFragment() {
        Fragment fragment;
        Intent intent = getIntent();
        int type = intent.getIntExtra("type", StateCode.UNKNOWN.value());
        // Codes are grouped: CLIENT, STAFF and PROVIDER share one fragment, as do DEPARTMENT and
        // PROJECT, and IN_TYPE and OUT_TYPE. The exact code still reaches the fragment through its
        // type argument.
        switch (StateCode.valueOf(type)) {
            case CLIENT:
            case STAFF:
            case PROVIDER:
                fragment = new ClientStaffProviderMngFragment();
                break;
            case DEPARTMENT:
            case PROJECT:
                fragment = new DepartmentProjectMngFragment();
                break;
            case ACCOUNT:
                fragment = new AccountMngFragment();
                break;
            case IN_TYPE:
            case OUT_TYPE:
                fragment = new InOutTypeMngFragment();
                break;
            case EXCHANGE_RATE:
                fragment = new CurrencyRateFragment();
                break;
            case USER_PRIORITY:
                fragment = new UserPriorityMngFragment();
                break;
            case OPERATE_HISTORY:
                fragment = new OperateHistoryMngFragment();
                break;
            case RECYCLE:
                fragment = new RecycleMngFragment();
                break;
            // Any other code gets an empty plain Fragment, so the container holds no content view.
            default:
                fragment = new Fragment();
                break;
        }
        // Both arguments are set whichever branch ran, the default one included; a missing title
        // extra is stored as null.
        Bundle bundle = new Bundle();
        bundle.putString("title", intent.getStringExtra("title"));
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Starts the activity from any Context with the title and type extras that createFragment
     * reads.
     */
    public static void startActivity(Context context, String title, int type) {
        Intent intent = new Intent(context, SettingMngActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_title_layout);
        // Runs on every creation, so a recreated activity replaces its content with a fresh
        // fragment built from the same extras.
        getSupportFragmentManager().beginTransaction().replace(R.id.base_content, createFragment()).commit();
    }
}
