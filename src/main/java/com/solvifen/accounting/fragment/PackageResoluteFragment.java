/*
 * Fills in and submits a package storage bill with a depot, a package type and two goods lists.
 * Goods come through selectorPopup, and its click tag decides whether addGoods puts an item into
 * the component list goodsItems or the finished list itemList. onActivityResult feeds the chosen
 * depot and goods back in. save checks the depot and both lists, builds storageBill, and calls
 * submitData itself when uploadAttachment returns false. resetForm clears the form for the next
 * bill.
 */
package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.activity.StorageBillItemsActivity;
import com.solvifen.accounting.adapter.GoodsItemTotalAdapter;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.helper.ListNavigator;
import com.solvifen.accounting.model.DepotBO;
import com.solvifen.accounting.model.GoodsItemBO;
import com.solvifen.accounting.model.StorageBO;
import com.solvifen.accounting.model.StrictGoodsBO;
import com.solvifen.accounting.view.GoodsAddListener;
import com.solvifen.accounting.view.NoScrollSwipeMenuListView;
import com.solvifen.accounting.view.TaggedPopup;
import com.solvifen.accounting.view.Text2View;
import com.solvifen.accounting.view.TextSpinnerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Storage form for activity type 11 with two lists. goodsItems holds the component parts
 * (lvListView) and itemList holds the finished goods (lvFinishedGoods). Both lists must be non-empty
 * to save.
 */
public class PackageResoluteFragment extends StorageUtilFragment implements GoodsAddListener {
    @Bind(R.id.tsv_package_resolute)
    TextSpinnerView tsvPackageResolute;
    @Bind(R.id.ttv_depot)
    Text2View ttvDepot;
    @Bind(R.id.lv_list_view1)
    NoScrollSwipeMenuListView lvFinishedGoods;

    /**
     * Finished goods. addGoods adds through addToItemIfAbsent, so an item id appears here at most
     * once.
     */
    private List<GoodsItemBO> itemList = new ArrayList<>();

    /**
     * itemAdapter shows itemList in lvFinishedGoods; componentAdapter shows goodsItems in
     * lvListView.
     */
    private GoodsItemTotalAdapter itemAdapter, componentAdapter;
    private TaggedPopup selectorPopup;

    /**
     * Null until a depot is chosen in onActivityResult; save refuses to submit while it is null.
     */
    private DepotBO depot;
    /**
     * Built in save and read by submitData, so submitData must come after save; resetForm sets it
     * back to null.
     */
    private StorageBO storageBill;

    /**
     * Scans itemList by item id. It returns true if the id is already present and adds item only
     * when it isn't. For example, adding id 7 twice leaves one entry, and the second call returns
     * true.
     */
    private boolean addToItemIfAbsent(GoodsItemBO item) {
        int itemId = item.getItemId();
        boolean contain = false;
        int count = itemList.size();
        for (int i = 0; i < count; i++) {
            if (itemId == itemList.get(i).getItemId()) {
                contain = true;
                break;
            }
        }

        if (!contain) {
            itemList.add(item);
        }

        return contain;
    }

    /**
     * Only the finished goods list gets this swipe menu; both the creator and the click listener
     * receive this fragment.
     */
    private void initSwipeMenu() {
        PackageMenuCreator creator = new PackageMenuCreator(this);
        lvFinishedGoods.setMenuCreator(creator);

        lvFinishedGoods.setOnMenuItemClickListener(new PackageMenuItemClickListener(this));
    }

    @Override
    protected void removeGoodsItem(int position) {
        goodsItems.remove(position);
        componentAdapter.notifyDataSetChanged();
    }

    /**
     * The popup's click tag picks the target list: "RESOLUTE" for components and "PACKAGE" for
     * finished goods. Count and totals are filled in only for newly added items. Editing item after
     * the add still shows, because the list holds item itself. For example, cost 2.5 × count 4
     * gives a total cost of 10.
     */
    @Override
    public void addGoods(StrictGoodsBO bo) {
        GoodsItemBO item = new GoodsItemBO();
        item.init(bo);

        // Any tag other than "RESOLUTE" or "PACKAGE" drops the new item without adding it
        // anywhere.
        String clickTag = selectorPopup.getClickTag();

        if (clickTag.equals("RESOLUTE")) {
            boolean contain = addGoodsItem(item);
            if (!contain) {
                item.setItemCount(bo.getOutCount());
                item.setTotalCost(item.getItemCost() * item.getItemCount());
                item.setTotalAmount(item.getItemPrice() * item.getItemCount());
                componentAdapter.notifyDataSetChanged();
            }
        } else if (clickTag.equals("PACKAGE")) {
            boolean contain = addToItemIfAbsent(item);
            if (!contain) {
                item.setItemCount(bo.getOutCount());
                item.setTotalCost(item.getItemCost() * item.getItemCount());
                item.setTotalAmount(item.getItemPrice() * item.getItemCount());
                itemAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Counterpart of removeGoodsItem for the finished list; position must be within itemList.
     */
    protected void removeToItem(int position) {
        itemList.remove(position);
        itemAdapter.notifyDataSetChanged();
    }

    @Override
    public void doActionDetail(int storageActionType, String title) {
        // 11 is the same activity type that save sets on the bill.
        StorageBillItemsActivity.startActivity(context, title, 11, storageActionType);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_package_resolute;
    }

    @Override
    protected void initValue() {
        super.initValue();

        tsvPackageResolute.setData(R.array.package_resolute);

        ttvDepot.setTag(StateCode.DEPOT.value());
        ListNavigator selector = new ListNavigator(this);
        selector.initSelector(ttvDepot);

        componentAdapter = new GoodsItemTotalAdapter(context, goodsItems);
        lvListView.setAdapter(componentAdapter);

        View footerView = LayoutInflater.from(context).inflate(R.layout.listview_bottom_opt2, null, false);
        ImageView ivAdd = (ImageView) footerView.findViewById(R.id.goods_add);
        // The new id lets onClick tell this add button apart and open the popup with the "PACKAGE"
        // tag.
        ivAdd.setId(R.id.item_btn_add);
        ivAdd.setOnClickListener(this);
        lvFinishedGoods.addFooterView(footerView);

        itemAdapter = new GoodsItemTotalAdapter(context, itemList);
        lvFinishedGoods.setAdapter(itemAdapter);

        initSwipeMenu();

        // Created last, with the depot selector. initState uses it, so initState must run after
        // initValue.
        selectorPopup = new TaggedPopup();
        selectorPopup.init(this, selector);
    }

    @Override
    protected void initState() {
        // Opens the popup for adding components right away.
        selectorPopup.showPopupWindow(ttvDepot, "RESOLUTE");
    }

    @Override
    protected void save() {
        // With no depot chosen, the depot field's current content text is shown as the message.
        if (depot == null)
            ToastUtil.t(ttvDepot.getContent());
        else {
            int depotId = depot.getId();
            storageBill = buildStorageBO();
            storageBill.setStorageId(depotId);
            storageBill.setActivityType(11);
            // 1 assembles (组装), 2 takes apart (拆卸)
            storageBill.setPackageType(tsvPackageResolute.getSelectedItemPosition() + 1);

            // Components are checked first, then finished goods. If either list is empty, its own
            // message is shown and nothing is sent.
            if (goodsItems.size() > 0) {
                storageBill.setFormItems(goodsItems);
                if (itemList.size() > 0) {
                    storageBill.setToItems(itemList);

                    // The loading dialog opens before either the attachment upload or the direct
                    // submit.
                    showLoadingDialog();

                    // Submit directly when there is no attachment to upload first
                    if (!uploadAttachment())
                        submitData(null);
                } else
                    ToastUtil.t("请为成品列表添加货品");
            } else
                ToastUtil.t("请为组成部件列表添加货品");
        }
    }

    @Override
    protected void resetForm() {
        // Clears the depot, the bill and the finished goods. componentAdapter is redrawn too, so
        // it reflects whatever super.resetForm left in goodsItems.
        super.resetForm();

        ttvDepot.resetContentText();
        depot = null;

        storageBill = null;
        itemList.clear();

        itemAdapter.notifyDataSetChanged();
        componentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results other than OK are ignored, including those for codes the parent would handle.
        if (resultCode == Activity.RESULT_OK) {
            StateCode code = StateCode.valueOf(requestCode);
            switch (code) {
                case DEPOT:
                    depot = intent.getParcelableExtra("obj");
                    if (depot != null)
                        ttvDepot.setContentText(depot.getName());
                    break;
                case GOODS:
                    StrictGoodsBO goods = intent.getParcelableExtra("obj");
                    if (goods != null) {
                        // Chosen goods go to the popup, not straight into a list; the target list
                        // is picked later by the popup's click tag.
                        selectorPopup.setGoodsInfo(goods);
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // item_btn_add is the id given to the finished list's footer button in initValue.
        if (view.getId() == R.id.item_btn_add) {
            selectorPopup.showPopupWindow(ttvDepot, "PACKAGE");
        } else
            super.onClick(view);
    }

    @Override
    public void submitData(String url) {
        // url is null when save submits without an attachment; otherwise it is stored on the bill
        // first. actionType decides the kind of storage request.
        if (url != null)
            storageBill.setAttachmentUrl(url);

        apiClient.storage(storageBill, actionType, this);
    }

}
