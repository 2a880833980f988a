package com.solvifen.accounting.fragment;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvifen.accounting.model.GoodsItemBO;

/**
 * GoodsItemBO extended with a counted quantity, which InventoryFragment.save copies into the item
 * count.
 */
public class InventoryFragment$GoodsInventoryItemBO extends GoodsItemBO {

    private int actualAmount;

    protected InventoryFragment$GoodsInventoryItemBO(Parcel in) {
        super(in);
        // Read after the parent's fields, matching the order in writeToParcel.
        actualAmount = in.readInt();
    }

    public InventoryFragment$GoodsInventoryItemBO() {
    }

    public static final Parcelable.Creator<InventoryFragment$GoodsInventoryItemBO> CREATOR = new InventoryFragment$InventoryGoodsItemBOCreator();

    public int getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(int actualAmount) {
        this.actualAmount = actualAmount;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last, to match the parcel constructor.
        dest.writeInt(actualAmount);
    }
}
