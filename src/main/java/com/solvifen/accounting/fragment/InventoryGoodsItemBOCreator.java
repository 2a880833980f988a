/*
 * Lets Android's Parcelable unmarshalling rebuild InventoryFragment.GoodsInventoryItemBO objects
 * through their Parcel constructor and allocate typed arrays of the requested size.
 */
package com.solvifen.accounting.fragment;

import android.os.Parcel;
import android.os.Parcelable;

final class InventoryGoodsItemBOCreator implements Parcelable.Creator<InventoryFragment.GoodsInventoryItemBO> {
  @Override public InventoryFragment.GoodsInventoryItemBO createFromParcel(Parcel parcel) {
    return new InventoryFragment.GoodsInventoryItemBO(parcel);
  }

  @Override public InventoryFragment.GoodsInventoryItemBO[] newArray(int size) {
    return new InventoryFragment.GoodsInventoryItemBO[size];
  }
}
