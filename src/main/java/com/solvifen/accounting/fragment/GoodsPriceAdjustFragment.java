/*
 * Records a goods price adjustment for one depot. The depot comes back through a selector, and
 * goods picked in a PriceAdjustPopup arrive in addGoods as GoodsGPAItemBO entries carrying a new
 * price. save requires a depot and at least one item, copies each new price into the item price,
 * builds a storage bill of activity type 13, then uploads an attachment or submits. The two nested
 * classes add a newPrice value, written to and read from a Parcel, to the goods and item models.
 */
package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import butterknife.Bind;

import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.activity.StorageBillItemsActivity;
import com.solvifen.accounting.adapter.GoodsPriceAdjustAdapter;
import com.solvifen.accounting.helper.ListNavigator;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.model.DepotBO;
import com.solvifen.accounting.model.GoodsItemBO;
import com.solvifen.accounting.model.StorageBO;
import com.solvifen.accounting.model.StrictGoodsBO;
import com.solvifen.accounting.view.GoodsAddListener;
import com.solvifen.accounting.view.PriceAdjustPopup;
import com.solvifen.accounting.view.Text2View;

public class GoodsPriceAdjustFragment extends StorageUtilFragment implements GoodsAddListener {
    /**
     * Rebuilt by save and read by submitData; resetForm sets it back to null.
     */
    private StorageBO storage;
    private DepotBO depot;
    private GoodsPriceAdjustAdapter itemAdapter;

    @Bind(R.id.ttv_depot)
    Text2View ttvDepot;

    private PriceAdjustPopup goodsPopup;

    @Override
    protected int getContentView() {
        return R.layout.fragment_goods_price_adjust;
    }

    @Override
    protected void save() {
        if (depot == null) {
            ToastUtil.t(ttvDepot.getContent());
            return;
        }
        int depotId = depot.getId();

        // The depot id is set as the storage id of the bill.
        storage = buildStorageBO();
        storage.setStorageId(depotId);

        storage.setActivityType(13);
        if (goodsItems.size() > 0) {
            // the new price is submitted as the item price
            for (GoodsItemBO item : goodsItems) {
                // addGoods adds GoodsGPAItemBO entries; an item of any other type in goodsItems
                // would throw ClassCastException here.
                GoodsGPAItemBO goods = (GoodsGPAItemBO) item;
                // The item price is overwritten with the new price, so a repeated save sends the
                // same values.
                goods.setItemPrice(goods.getNewPrice());
            }
            storage.setItems(goodsItems);
        } else {
            // The bill is already built at this point, but with no items nothing is sent.
            ToastUtil.t("请添加货品");
            return;
        }

        showLoadingDialog();

        if (!uploadAttachment()) {
            submitData(null);
        }
    }

    @Override
    protected void initValue() {
        super.initValue();
        ttvDepot.setTag(StateCode.DEPOT.value());

        // The popup below is given this same navigator that serves the depot selector.
        ListNavigator navigator = new ListNavigator(this);
        navigator.initSelector(ttvDepot);

        // The adapter shares the base class's goodsItems list, so add, remove and reset only need
        // notifyDataSetChanged.
        itemAdapter = new GoodsPriceAdjustAdapter(context, goodsItems);

        lvListView.setAdapter(itemAdapter);

        goodsPopup = new PriceAdjustPopup();
        goodsPopup.init(this, navigator);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (StateCode.valueOf(requestCode)) {
                case GOODS:
                    StrictGoodsBO goods = data.getParcelableExtra("obj");
                    if (goods != null) {
                        // Picked goods go to the popup, not straight into the list.
                        goodsPopup.setGoodsInfo(goods);
                    }
                    break;
                case DEPOT:
                    depot = data.getParcelableExtra("obj");
                    if (depot != null) {
                        ttvDepot.setContentText(depot.getName());
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @Override
    protected void resetForm() {
        super.resetForm();
        ttvDepot.resetContentText();
        depot = null;
        storage = null;
        // The adapter is refreshed after super.resetForm, so the list shows whatever that call
        // left in goodsItems.
        itemAdapter.notifyDataSetChanged();
    }


    @Override
    protected void initState() {
        // Opens the goods popup, anchored to the depot selector.
        goodsPopup.showPopupWindow(ttvDepot);
    }

    @Override
    public void submitData(String attachmentUrl) {
        if (attachmentUrl != null) {
            storage.setAttachmentUrl(attachmentUrl);
        }
        apiClient.storage(storage, actionType, this);
    }

    @Override
    public void doActionDetail(int storageActionType, String title) {
        // Type 13 is the same activity type that save puts on the bill.
        StorageBillItemsActivity.startActivity(context, title, 13, storageActionType);
    }

    @Override
    protected void removeGoodsItem(int position) {
        goodsItems.remove(position);
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * goodsBO must be a GoodsGPABO, or the cast below throws ClassCastException.
     */
    @Override
    public void addGoods(StrictGoodsBO goodsBO) {
        GoodsGPAItemBO item = new GoodsGPAItemBO();
        item.init(goodsBO);
        // Count, new price and totals are filled only when addGoodsItem returns false; otherwise
        // the item gets none of them here.
        if (!addGoodsItem(item)) {
            item.setItemCount(goodsBO.getNetCount());
            item.setNewPrice(((GoodsGPABO) goodsBO).getNewPrice());
            // Cost and count can be null, so they are checked before unboxing. For example, cost
            // 2.5 and count 4 give a total cost of 10.
            if (item.getItemCost() != null && item.getItemCount() != null) {
                item.setTotalCost(item.getItemCost() * item.getItemCount());
            }
            if (item.getItemCount() != null) {
                // Only the count is checked, because newPrice is a primitive double. With a new
                // price of 3 and a count of 4, the total amount is 12.
                item.setTotalAmount(item.getNewPrice()* item.getItemCount());
            }
            itemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * StrictGoodsBO with a new price, passed from the popup to addGoods.
     */
    public static class GoodsGPABO extends StrictGoodsBO {

        private double newPrice;

        public GoodsGPABO() {
        }

        /**
         * newPrice is read after the parent fields, in the same order that writeToParcel writes
         * them.
         */
        protected GoodsGPABO(Parcel in) {
            super(in);
            newPrice = in.readDouble();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public double getNewPrice() {
            return newPrice;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeDouble(newPrice);
        }

        public void setNewPrice(double newPrice) {
            this.newPrice = newPrice;
        }

        /**
         * Copies the listed fields from plain goods; newPrice is not copied and stays 0 until
         * setNewPrice.
         */
        public void init(StrictGoodsBO strictGoods) {
            setId(strictGoods.getId());
            setName(strictGoods.getName());
            setItemNo(strictGoods.getItemNo());
            setModel(strictGoods.getModel());
            setUnit(strictGoods.getUnit());
            setItemGroup(strictGoods.getItemGroup());
            setCost(strictGoods.getCost());
            setReferencePrice(strictGoods.getReferencePrice());
            setComment(strictGoods.getComment());
            setInCount(strictGoods.getInCount());
            setOutCount(strictGoods.getOutCount());
            setNetCount(strictGoods.getNetCount());
        }

        /**
         * Parcelable needs this static CREATOR to rebuild the object from a Parcel.
         */
        public static final Parcelable.Creator<GoodsGPABO> CREATOR = new GoodsGPABOCreator();
    }

    /**
     * Bill item that keeps the new price next to the parent's price and cost fields until save
     * copies it into the item price.
     */
    public static class GoodsGPAItemBO extends GoodsItemBO {
        private double newPrice;

        public GoodsGPAItemBO() {
        }

        /**
         * The read order matches writeToParcel: parent fields first, then newPrice.
         */
        protected GoodsGPAItemBO(Parcel in) {
            super(in);
            newPrice = in.readDouble();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public double getNewPrice() {
            return newPrice;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeDouble(newPrice);
        }

        public void setNewPrice(double newPrice) {
            this.newPrice = newPrice;
        }

        public static final Parcelable.Creator<GoodsGPAItemBO> CREATOR = new GoodsGPAItemBOCreator();
    }

}
