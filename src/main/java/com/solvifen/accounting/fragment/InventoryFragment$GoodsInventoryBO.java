package com.solvifen.accounting.fragment;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvifen.accounting.model.StrictGoodsBO;

/**
 * StrictGoodsBO extended with a counted quantity for stock-taking.
 */
public class InventoryFragment$GoodsInventoryBO extends StrictGoodsBO {

    private int actualAmount;  //实盘数量

    protected InventoryFragment$GoodsInventoryBO(Parcel in) {
        super(in);
        // Read after the parent's fields, matching the order in writeToParcel; both must change
        // together.
        actualAmount = in.readInt();
    }

    public InventoryFragment$GoodsInventoryBO() {
    }

    public static final Parcelable.Creator<InventoryFragment$GoodsInventoryBO> CREATOR = new InventoryFragment$InventoryGoodsBOCreator();

    public int getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(int actualAmount) {
        this.actualAmount = actualAmount;
    }



    /**
     * Copies only the listed fields. actualAmount is not copied and keeps its current value, 0 on
     * a new instance.
     */
    public void init(StrictGoodsBO org){
        setId(org.getId());
        setName(org.getName());
        setItemNo(org.getItemNo());
        setModel(org.getModel());
        setUnit(org.getUnit());
        setItemGroup(org.getItemGroup());
        setCost(org.getCost());
        setReferencePrice(org.getReferencePrice());
        setComment(org.getComment());
        setInCount(org.getInCount());
        setOutCount(org.getOutCount());
        setNetCount(org.getNetCount());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last, after the parent's fields, to match the parcel constructor.
        dest.writeInt(actualAmount);
    }
}
