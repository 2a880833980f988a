/*
 * Lets Android's Parcelable unmarshalling rebuild InventoryFragment.GoodsInventoryBO objects
 * through their Parcel constructor and allocate typed arrays of the requested size.
 */
package com.solvifen.accounting.fragment;

import android.os.Parcel;
import android.os.Parcelable;

final class InventoryGoodsBOCreator implements Parcelable.Creator<InventoryFragment.GoodsInventoryBO> {
  @Override public InventoryFragment.GoodsInventoryBO createFromParcel(Parcel parcel) {
    return new InventoryFragment.GoodsInventoryBO(parcel);
  }

  @Override public InventoryFragment.GoodsInventoryBO[] newArray(int size) {
    return new InventoryFragment.GoodsInventoryBO[size];
  }
}
