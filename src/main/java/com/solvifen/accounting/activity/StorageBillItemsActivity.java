/*
 * Hosts a storage bill or item list chosen by the "storageActionType" extra. startActivity fills
 * that extra together with the title and activity type, and onCreate puts the fragment from
 * createFragment into the base content container.
 */
package com.solvifen.accounting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solvifen.accounting.R;
import com.solvifen.accounting.fragment.StorageBillBaseFragment;
import com.solvifen.accounting.fragment.StorageBillItemBaseFragment;
import com.solvifen.accounting.fragment.StorageItemsBaseFragment;

public class StorageBillItemsActivity extends BaseActivity {

    private Fragment createFragment() {
        Intent intent = getIntent();
        // -1 is the value read when the extra is absent; only 1 and 2 select a fragment.
        int action = intent.getIntExtra("storageActionType", -1);
        StorageBillItemBaseFragment fragment = null;
        // Action 1 gives StorageBillBaseFragment and action 2 gives StorageItemsBaseFragment; no
        // arguments are set on the fragment here.
        if (action == 1) {
            fragment = new StorageBillBaseFragment();
        } else if (action == 2) {
            fragment = new StorageItemsBaseFragment();
        }
        return fragment;
    }

    public static void startActivity(Context context, String title, int type, int actionType) {
        Intent intent = new Intent(context, StorageBillItemsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("storageActionType", actionType);
        intent.putExtra("activityType", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_title_layout);
        getSupportFragmentManager().beginTransaction().replace(R.id.base_content, createFragment()).commit();
    }
}
