/*
 * Hosts the income and expense detail list. initValue places a new TransactionFragment into
 * R.id.container, and the static startActivity opens the screen with two int extras.
 */
package com.solvifen.accounting.activity;

import android.content.Context;
import android.content.Intent;

import com.solvifen.accounting.R;
import com.solvifen.accounting.fragment.TransactionFragment;

/*
* 收支明细
* */
public class TransactionActivity extends BaseTitleActivity {
    public static void startActivity(Context context, int accountId, int basicType) {
        Intent intent = new Intent(context, TransactionActivity.class);

        // The accountId argument is stored under the key "accountType", so readers must use that
        // key.
        intent.putExtra("accountType", accountId);
        intent.putExtra("basicType", basicType);
        context.startActivity(intent);
    }

    @Override
    void initTitle() {
        titleView.setText("收支明细");
    }

    @Override
    int getContentView() {
        return R.layout.activity_transaction;
    }

    @Override
    void initValue() {

        getSupportFragmentManager().beginTransaction().replace(R.id.container, new TransactionFragment()).commit();
    }

    @Override
    void initViewById() {

    }
}
