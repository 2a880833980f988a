/*
 * A stock-count form: the user picks a depot, optionally a staff member and a department, and adds
 * goods through CountAdjustPopup. Selector picks and the popup's goods pick return through
 * onActivityResult, switched on StateCode. addGoods wraps each good in a GoodsInventoryItemBO that
 * holds both the net count and the counted quantity. save requires a depot and at least one item,
 * copies each item's counted quantity into its item count, and builds a StorageBO with activity
 * type 12. It then either starts an attachment upload or calls submitData at once. The two nested
 * classes carry the counted quantity through a Parcel after the parent's fields.
 */
package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.os.Parcelable;
import android.os.Parcel;
import android.content.Intent;

import butterknife.Bind;

import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.activity.StorageBillItemsActivity;
import com.solvifen.accounting.adapter.GoodsItemAdapter;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.helper.ListNavigator;
import com.solvifen.accounting.model.ClientStaffProviderMngBO;
import com.solvifen.accounting.model.DepartmentProjectMngBO;
import com.solvifen.accounting.model.DepotBO;
import com.solvifen.accounting.model.GoodsItemBO;
import com.solvifen.accounting.model.StorageBO;
import com.solvifen.accounting.model.StrictGoodsBO;
import com.solvifen.accounting.view.CountAdjustPopup;
import com.solvifen.accounting.view.GoodsAddListener;
import com.solvifen.accounting.view.Text2View;

public class InventoryFragment extends StorageUtilFragment implements GoodsAddListener {

    /**
     * The popup that takes the goods pick and the count; initValue gives it this fragment as
     * GoodsAddListener and shares the navigator with it.
     */
    private CountAdjustPopup goodsPopup;

    @Bind(R.id.ttvDepot)
    Text2View ttvDepot;
    @Bind(R.id.ttvStaff)
    Text2View ttvStaff;
    @Bind(R.id.ttvDepartment)
    Text2View ttvDepartment;

    /**
     * These stay null until picked in onActivityResult; save requires only depot.
     */
    private DepotBO depot;
    private ClientStaffProviderMngBO staff;
    private DepartmentProjectMngBO department;
    private StorageBO storage;
    private GoodsItemAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.fragment_inventory;
    }

    /**
     * Removes the entry from the inherited goodsItems list, which the adapter displays, then
     * refreshes the adapter.
     */
    @Override
    protected void removeGoodsItem(int position) {
        goodsItems.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initValue() {
        super.initValue();
        // The adapter shows the inherited goodsItems list, so changes to that list appear after
        // notifyDataSetChanged.
        adapter = new GoodsItemAdapter(context, goodsItems);
        lvListView.setAdapter(adapter);

        ttvDepot.setTag(StateCode.DEPOT.value());
        ttvStaff.setTag(StateCode.STAFF.value());
        ttvDepartment.setTag(StateCode.DEPARTMENT.value());

        // A single navigator built on this fragment serves the three selector rows and the popup.
        ListNavigator navigator = new ListNavigator(InventoryFragment.this);
        navigator.initSelector(ttvDepot, ttvStaff, ttvDepartment);

        goodsPopup = new CountAdjustPopup();
        goodsPopup.init(this, navigator);
    }

    @Override
    protected void initState() {
        // Opens the goods popup, anchored at the depot row; the parent's initState is not called.
        goodsPopup.showPopupWindow(ttvDepot);
    }

    @Override
    protected void resetForm() {
        super.resetForm();
        ttvDepot.resetContentText();
        ttvStaff.resetContentText();
        ttvDepartment.resetContentText();
        depot = null;
        staff = null;
        department = null;
        storage = null;
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void save() {
        if (depot == null) {
            ToastUtil.t("请选择库房");
            return;
        }

        int depotId = depot.getId();
        storage = buildStorageBO();
        storage.setStorageId(depotId);
        // Type 12 is the same value doAction Detail passes to StorageBillItemsActivity.
        storage.setActivityType(12);

        if (staff != null) {
            storage.setStaffId(staff.getId());
        }
        if (department != null) {
            storage.setDepartmentId(department.getId());
        }

        if (goodsItems.size() > 0) {
            // Each line's itemCount, which addGoods set to the net count, is overwritten with the
            // counted quantity; for example, net 8 and actual 5 sends 5. The cast requires every
            // entry to be a GoodsInventoryItemBO.
            for (GoodsItemBO item : goodsItems) {
                item.setItemCount(((GoodsInventoryItemBO) item).getActualAmount());
            }
            storage.setItems(goodsItems);
            showLoadingDialog();
            // When uploadAttachment returns false, the record is submitted at once with no
            // attachment.
            if (!uploadAttachment()) {
                submitData(null);
            }
        } else {
            ToastUtil.t("请添加货品");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (StateCode.valueOf(requestCode)) {
                case DEPOT:
                    depot = data.getParcelableExtra("obj");
                    if (depot != null) {
                        ttvDepot.setContentText(depot.getName());
                    }
                    break;
                case STAFF:
                    staff = data.getParcelableExtra("obj");
                    if (staff != null) {
                        ttvStaff.setContentText(staff.getName());
                    }
                    break;
                case DEPARTMENT:
                    department = data.getParcelableExtra("obj");
                    if (department != null) {
                        ttvDepartment.setContentText(department.getName());
                    }
                    break;
                case GOODS:
                    // The picked good is handed to the popup instead of being added to goodsItems
                    // here.
                    StrictGoodsBO goods = data.getParcelableExtra("obj");
                    if (goods != null) {
                        goodsPopup.setGoodsInfo(goods);
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @Override
    public void addGoods(StrictGoodsBO goods) {
        GoodsInventoryItemBO itemBO = new GoodsInventoryItemBO();
        itemBO.init(goods);
        // If addGoodsItem returns true, the method stops before setting counts or totals.
        if (addGoodsItem(itemBO)) {
            return;
        }
        // itemCount starts as the good's net count; save later replaces it with actualAmount.
        itemBO.setItemCount(goods.getNetCount());
        // The argument must be a GoodsInventoryBO, or this cast throws ClassCastException.
        itemBO.setActualAmount(((GoodsInventoryBO) goods).getActualAmount());
        // Totals use the counted quantity: for example, unit cost 3 with actual amount 4 gives a
        // total cost of 12, and the price total is worked out the same way.
        itemBO.setTotalCost(itemBO.getItemCost() * itemBO.getActualAmount());
        itemBO.setTotalAmount(itemBO.getItemPrice() * itemBO.getActualAmount());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void doActionDetail(int storageActionType, String title) {
        // Opens the bill-items list for activity type 12 with the chosen action type and title.
        StorageBillItemsActivity.startActivity(context, title, 12, storageActionType);
    }

    @Override
    public void submitData(String uploadToken) {
        // A null token means there is no attachment, so no attachment URL is set on the record.
        if (uploadToken != null) {
            storage.setAttachmentUrl(uploadToken);
        }
        // actionType is an inherited field; the reply is delivered to this fragment.
        apiClient.storage(storage, actionType, this);
    }

    /**
     * A good that also carries its counted quantity, kept through Parcel writes and reads.
     */
    public static class GoodsInventoryBO extends StrictGoodsBO {

        private int actualAmount;  //实盘数量

        /**
         * Reads the parent's fields first and actualAmount last, in the same order writeToParcel
         * writes them; changing one order without the other misreads the data.
         */
        protected GoodsInventoryBO(Parcel in) {
            super(in);
            actualAmount = in.readInt();
        }

        public GoodsInventoryBO() {
        }

        /**
         * Android reads this static CREATOR field when it rebuilds the type from a Parcel.
         */
        public static final Parcelable.Creator<GoodsInventoryBO> CREATOR = new InventoryGoodsBOCreator();

        public int getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(int actualAmount) {
            this.actualAmount = actualAmount;
        }



        /**
         * Copies the listed fields from a plain good; actualAmount is left untouched, so it is 0
         * on a new instance.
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
            // Written after the parent's fields, matching the order the Parcel constructor reads
            // them.
            dest.writeInt(actualAmount);
        }
    }

    /**
     * A line item that keeps the counted quantity next to the item count it inherits.
     */
    public static class GoodsInventoryItemBO extends GoodsItemBO {

        private int actualAmount;

        /**
         * The parent's fields are read first and actualAmount last, mirroring writeToParcel.
         */
        protected GoodsInventoryItemBO(Parcel in) {
            super(in);
            actualAmount = in.readInt();
        }

        public GoodsInventoryItemBO() {
        }

        /**
         * Android reads this static CREATOR field when it rebuilds the item from a Parcel.
         */
        public static final Parcelable.Creator<GoodsInventoryItemBO> CREATOR = new InventoryGoodsItemBOCreator();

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
            // Written last, matching the order the Parcel constructor reads.
            dest.writeInt(actualAmount);
        }
    }
}
