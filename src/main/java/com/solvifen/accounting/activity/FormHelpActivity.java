/*
 * Hosts one report fragment chosen by the "formType" extra: 1000 gives the asset-debt fragment and
 * 1001 the account-balance fragment, the two codes FormActivity sends. startActivity builds and
 * launches the intent; onCreate puts the chosen fragment into the base layout's container.
 */
package com.solvifen.accounting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solvifen.accounting.R;
import com.solvifen.accounting.fragment.AccountBalanceFragment;
import com.solvifen.accounting.fragment.AssetDebtFragment;
import com.solvifen.accounting.fragment.BaseTitleFragment;

public class FormHelpActivity extends BaseActivity {

    private Fragment createFragment() {
        // A missing extra falls back to 1000, the asset-debt fragment.
        int formType = getIntent().getIntExtra("formType", 1000);

        BaseTitleFragment fragment = null;
        switch (formType) {
            case 1000:
                fragment = new AssetDebtFragment();
                break;
            case 1001:
                fragment = new AccountBalanceFragment();
                break;
            default:
                break;
        }
        return fragment;
    }

    public static void startActivity(Context context, int formType) {
        Intent intent = new Intent(context, FormHelpActivity.class);
        intent.putExtra("formType", formType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        // replace swaps out whatever the container already holds.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.ll_container, createFragment())
                .commit();
    }
}
