/*
 * Each run scrolls the fragment's scroll view to the bottom; fullScroll also gives focus to the
 * bottom-most visible view.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

class AssetDebtScrollRunnable implements Runnable {
    final AssetDebtFragment fragment;

    AssetDebtScrollRunnable(AssetDebtFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
