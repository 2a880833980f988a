/*
 * Storage screen that swaps its content among twelve operation fragments chosen by an integer
 * type. The title opens an ActivityTypePopup whose choice comes back through storageCallback,
 * which retitles the screen and rebuilds the fragment. The right button opens a StoragePopup whose
 * action comes back through storageItemClick and goes on to the current fragment. initTitle
 * prepares the icons and initValue creates the popups and fragment manager before showing type 0,
 * so both must run before showStorageFragment.
 */
package com.solvifen.accounting.activity;

import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.ButterKnife;

import com.solvifen.accounting.R;
import com.solvifen.accounting.fragment.BorrowSellFragment;
import com.solvifen.accounting.fragment.DepotMngFragment;
import com.solvifen.accounting.fragment.GoodsMngFragment;
import com.solvifen.accounting.fragment.GoodsPriceAdjustFragment;
import com.solvifen.accounting.fragment.GoodsTransferFragment;
import com.solvifen.accounting.fragment.InitialStorageFragment;
import com.solvifen.accounting.fragment.InventoryFragment;
import com.solvifen.accounting.fragment.PackageResoluteFragment;
import com.solvifen.accounting.fragment.PurchaseRefundFragment;
import com.solvifen.accounting.fragment.PurchaseStockFragment;
import com.solvifen.accounting.fragment.SellExportFragment;
import com.solvifen.accounting.fragment.SellRefundFragment;
import com.solvifen.accounting.fragment.StorageBaseFragment;
import com.solvifen.accounting.model.ActivityItem;
import com.solvifen.accounting.util.DrawableUtils;
import com.solvifen.accounting.view.ActivityTypePopup;
import com.solvifen.accounting.view.StorageCallback;
import com.solvifen.accounting.view.StorageItemClickListener;
import com.solvifen.accounting.view.StoragePopup;

public class StorageActivity extends BaseTitleActivity implements StorageCallback, StorageItemClickListener {

    private ActivityTypePopup storageDialog;
    private StoragePopup storagePopup;
    private FragmentManager fragmentManager;
    private Drawable leftIcon;
    private Drawable rightIcon;
    /**
     * Holds the fragment now in the content container; it is replaced on every type change and
     * receives the popup actions.
     */
    private StorageBaseFragment storageFragment;
    /**
     * Index 0 to 11 of the fragment built in showStorageFragment; after start-up only
     * storageCallback changes it.
     */
    private int storageType;

    /**
     * Rebuilds the fragment for storageType and puts it in place of the current one. It reads
     * leftIcon and fragmentManager, so initTitle and initValue must have set them first.
     */
    private void showStorageFragment() {
        // Types 0 to 8 keep the add icon on the right button; types 9, 10 and 11 set it to null,
        // so the button shows no icon.
        Drawable buttonIcon = leftIcon;
        switch (storageType) {
            case 0:
                storageFragment = new SellExportFragment();
                break;
            case 1:
                storageFragment = new PurchaseStockFragment();
                break;
            case 2:
                storageFragment = new SellRefundFragment();
                break;
            case 3:
                storageFragment = new PurchaseRefundFragment();
                break;
            case 4:
                storageFragment = new BorrowSellFragment();
                break;
            case 5:
                storageFragment = new GoodsTransferFragment();
                break;
            case 6:
                storageFragment = new PackageResoluteFragment();
                break;
            case 7:
                storageFragment = new GoodsPriceAdjustFragment();
                break;
            case 8:
                storageFragment = new InventoryFragment();
                break;
            case 9:
                storageFragment = new DepotMngFragment();
                buttonIcon = null;
                break;
            case 10:
                storageFragment = new GoodsMngFragment();
                buttonIcon = null;
                break;
            case 11:
                storageFragment = new InitialStorageFragment();
                buttonIcon = null;
                break;
            // Any other value keeps the previous fragment and the add icon.
            default:
                break;
        }
        rightButton.setCompoundDrawables(buttonIcon, null, null, null);
        // The new fragment takes the place of whatever is in base_content, so the previous one is
        // removed on each switch.
        fragmentManager.beginTransaction().replace(R.id.base_content, storageFragment).commit();
    }

    @Override
    void initTitle() {
        titleView.setText("销售出货");
        // A down-arrow icon marks the title as a type selector, and its click is routed to onClick
        // below.
        titleView.setCompoundDrawables(null, null, DrawableUtils.genDrawable(this, R.drawable.ic_triangle_down), null);
        titleView.setOnClickListener(this);
        leftIcon = DrawableUtils.genDrawable(this, R.drawable.ic_add);
        rightIcon = DrawableUtils.genDrawable(this, R.drawable.ic_more_vertical);
        // The right button starts with the add icon, the same one type 0 keeps.
        rightButton.setCompoundDrawables(leftIcon, null, null, null);
        rightButton.setVisibility(View.VISIBLE);
    }

    @Override
    void onTitleRightClick() {
        // Anchored at the right button, this opens the action list whose choice arrives in
        // storageItemClick.
        storagePopup.showPopupWindow(rightButton);
    }

    @Override
    int getContentView() {
        return R.layout.activity_storage;
    }

    @Override
    void initValue() {
        // Both popups are created before the first showStorageFragment, so title and right-button
        // taps have something to show.
        storageDialog = new ActivityTypePopup();
        storageDialog.initDialog(this);
        storagePopup = new StoragePopup();
        storagePopup.init(this);
        fragmentManager = getSupportFragmentManager();
        // Type 0 is the starting screen, matching the title set in initTitle.
        storageType = 0;
        showStorageFragment();
    }

    @Override
    void initViewById() {
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        // Only the title id is handled here; every other view id goes to the base class's handler.
        switch (view.getId()) {
            case R.id.tv_title:
                storageDialog.showPopupWindow(titleView);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void storageCallback(int type, ActivityItem activityType) {
        // Choosing the type already shown does nothing, so the current fragment is kept. Moving
        // from 0 to 9 sets the title from the item's description, builds DepotMngFragment and
        // clears the right-button icon.
        if (type != storageType) {
            storageType = type;
            titleView.setText(activityType.getDesc());
            showStorageFragment();
        }
    }

    @Override
    public void storageItemClick(int storageActionType, String title) {
        // Popup actions go to whichever fragment is current, so this relies on showStorageFragment
        // having set one.
        storageFragment.doActionDetail(storageActionType, title);
    }
}
