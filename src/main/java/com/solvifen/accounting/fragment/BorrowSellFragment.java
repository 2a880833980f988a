/*
 * Form that builds a StorageBO with activity type 5 from a chosen provider, outgoing account,
 * client, incoming account, in/out type and list of goods. Pickers report back through
 * onActivityResult, which stores each chosen object in a field and shows its name in the matching
 * Text2View. Chosen goods go to goodsPopup instead, which is given this fragment as its
 * GoodsAddListener. addGoods and removeGoodsItem keep goodsItems, the adapter and the shown total
 * in step. save checks each selection, builds storageBill and submits it, either at once or not
 * from here when an attachment upload starts; resetForm clears it all.
 */
package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;

import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.activity.StorageBillItemsActivity;
import com.solvifen.accounting.adapter.GoodsAdapter;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.model.AccountMngBO;
import com.solvifen.accounting.model.ClientStaffProviderMngBO;
import com.solvifen.accounting.model.GoodsItemBO;
import com.solvifen.accounting.model.InOutTypeBO;
import com.solvifen.accounting.model.StorageBO;
import com.solvifen.accounting.model.StrictGoodsBO;
import com.solvifen.accounting.util.NumberFormatUtil;
import com.solvifen.accounting.view.GoodsAddListener;
import com.solvifen.accounting.view.GoodsSelectPopup;
import com.solvifen.accounting.view.Text2View;

/**
 * 借款销售出库
 */
public class BorrowSellFragment extends StorageExUtilFragment implements GoodsAddListener {
    @Bind(R.id.ttvProvider)
    Text2View ttvProvider;
    @Bind(R.id.ttvOutAccount)
    Text2View ttvOutAccount;
    @Bind(R.id.ttvClient)
    Text2View ttvClient;
    @Bind(R.id.ttvInAccount)
    Text2View ttvInAccount;
    @Bind(R.id.ttvInOutType)
    Text2View ttvInOutType;
    @Bind(R.id.tvTotalMoney)
    TextView tvTotalMoney;

    /**
     * These selections are filled by onActivityResult, read as ids by save, and set back to null
     * by resetForm.
     */
    private ClientStaffProviderMngBO provider;
    private ClientStaffProviderMngBO client;
    private AccountMngBO outAccount;
    private AccountMngBO inAccount;
    private InOutTypeBO inOutType;
    /**
     * Built by save and sent by submitData, so it must be set before submitData runs.
     */
    private StorageBO storageBill;

    private GoodsAdapter goodsAdapter;
    private GoodsSelectPopup goodsPopup;

    @Override
    protected int getContentView() {
        return R.layout.fragment_stroage_business_ex_jksjkc;
    }

    @Override
    protected void initValue() {
        // super.initValue() runs first, and the inherited selector, goodsItems, lvListView and
        // context are used only after it.
        super.initValue();
        // Each picker view carries its StateCode value as its tag, and these are the same codes
        // that onActivityResult matches.
        ttvProvider.setTag(StateCode.PROVIDER.value());
        ttvOutAccount.setTag(StateCode.ACCOUNT_OUT.value());
        ttvClient.setTag(StateCode.CLIENT.value());
        ttvInAccount.setTag(StateCode.ACCOUNT_IN.value());
        ttvInOutType.setTag(StateCode.OUT_TYPE.value());

        // The outgoing and incoming account pickers get separate type lists, and no value appears
        // in both.
        selector.initSelector(ttvProvider, ttvOutAccount, ttvClient, ttvInAccount, ttvInOutType);
        selector.initOutAccountTypes(new int[]{4, 5, 6, 7});
        selector.initInAccountTypes(new int[]{1, 2, 3});

        goodsAdapter = new GoodsAdapter(context, goodsItems);
        lvListView.setAdapter(goodsAdapter);
        // The popup receives this fragment, which implements GoodsAddListener, together with the
        // shared selector.
        goodsPopup = new GoodsSelectPopup();
        goodsPopup.init(this, selector);
    }

    @Override
    protected void initState() {
        // The goods popup opens anchored at the client view as soon as the state is set up.
        goodsPopup.showPopupWindow(ttvClient);
    }

    @Override
    protected void removeGoodsItem(int position) {
        // The total is recomputed from the remaining lines by linesTotal(false) rather than by
        // subtracting the removed line.
        goodsItems.remove(position);
        tvTotalMoney.setText(linesTotal(false));
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void save() {
        // The checks run in form order and stop at the first missing selection, so each attempt
        // shows at most one prompt.
        if (provider == null) {
            ToastUtil.t("请选择供应商");
            return;
        }
        int providerId = provider.getId();
        if (outAccount == null) {
            ToastUtil.t("请选择付款账户");
            return;
        }
        int outAccountId = outAccount.getId();
        if (client == null) {
            ToastUtil.t("请选择客户");
            return;
        }
        int clientid = client.getId();
        if (inAccount == null) {
            ToastUtil.t("请选择收款账户");
            return;
        }
        int inAccountId = inAccount.getId();
        if (inOutType == null) {
            ToastUtil.t("请选择收支类别");
            return;
        }
        int inOutTypeId = inOutType.getId();
        // The bill is built and filled before the goods check below, so with no goods storageBill
        // stays assigned but nothing is sent.
        storageBill = buildStorageBO();
        storageBill.setBorrowSupplierId(providerId);
        storageBill.setBorrowPaymentAccountId(outAccountId);
        storageBill.setBusinessUnitId(clientid);
        storageBill.setAccountId(inAccountId);
        storageBill.setInoutTypeId(inOutTypeId);
        storageBill.setActivityType(5);
        if (goodsItems.size() > 0) {
            // The shown total is parsed back with its grouping commas removed, so "1,350.00"
            // becomes 1350.0.
            storageBill.setTotalAmount(Double.valueOf(tvTotalMoney.getText().toString().trim().replace(",", "")));
            storageBill.setItems(goodsItems);
        } else {
            ToastUtil.t("请添加货品");
            return;
        }
        // The loading dialog appears before both paths. When uploadAttachment() returns false, the
        // bill is submitted at once with no attachment URL; otherwise submitData is not called
        // here.
        showLoadingDialog();
        if (!uploadAttachment()) {
            submitData(null);
        }
    }

    @Override
    protected void resetForm() {
        // super.resetForm() runs first. Then each picker's text and its matching selection field
        // are cleared, so the next save must have every choice made again.
        super.resetForm();
        ttvProvider.resetContentText();
        ttvOutAccount.resetContentText();
        ttvClient.resetContentText();
        ttvInAccount.resetContentText();
        ttvInOutType.resetContentText();

        provider = null;
        outAccount = null;
        client = null;
        inAccount = null;
        inOutType = null;
        storageBill = null;
        // The total starts again as the layout shows it, since addGoods adds to what it shows.
        tvTotalMoney.setText("0.00");

        // This only refreshes the list; goodsItems itself is not touched here.
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled picker, are dropped, so the earlier
        // selection stays.
        if (resultCode == Activity.RESULT_OK) {
            // The request code is mapped to a StateCode, and codes with no case here go to the
            // parent handler.
            switch (StateCode.valueOf(requestCode)) {
                case PROVIDER:
                    // In this case and the ones below, a missing "obj" extra sets the field to
                    // null while the shown name stays as it was.
                    provider = (ClientStaffProviderMngBO) data.getParcelableExtra("obj");
                    if (provider != null) {
                        ttvProvider.setContentText(provider.getName());
                    }
                    break;
                case ACCOUNT_OUT:
                    outAccount = (AccountMngBO) data.getParcelableExtra("obj");
                    if (outAccount != null) {
                        ttvOutAccount.setContentText(outAccount.getName());
                    }
                    break;
                case CLIENT:
                    client = (ClientStaffProviderMngBO) data.getParcelableExtra("obj");
                    if (client != null) {
                        ttvClient.setContentText(client.getName());
                    }
                    break;
                case ACCOUNT_IN:
                    inAccount = (AccountMngBO) data.getParcelableExtra("obj");
                    if (inAccount != null) {
                        ttvInAccount.setContentText(inAccount.getName());
                    }
                    break;
                case GOODS:
                    // Chosen goods are not kept in a field; they go to the popup through
                    // setGoodsInfo.
                    StrictGoodsBO strictGoods = (StrictGoodsBO) data.getParcelableExtra("obj");
                    if (strictGoods != null) {
                        goodsPopup.setGoodsInfo(strictGoods);
                    }
                    break;
                case OUT_TYPE:
                    inOutType = (InOutTypeBO) data.getParcelableExtra("obj");
                    if (inOutType != null) {
                        ttvInOutType.setContentText(inOutType.getName());
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @Override
    public void submitData(String attachmentUrl) {
        // A null URL, as passed by save when no upload starts, leaves the bill's attachment URL
        // unchanged.
        if (attachmentUrl != null) {
            storageBill.setAttachmentUrl(attachmentUrl);
        }
        apiClient.storage(storageBill, actionType, this);
    }

    @Override
    public void addGoods(StrictGoodsBO goods) {
        GoodsItemBO goodsItem = new GoodsItemBO();
        // The line is filled from the chosen goods by init before addGoodsItem sees it.
        goodsItem.init(goods);

        // The count and totals are set here, and the shown total is raised, only when addGoodsItem
        // returns false.
        if (!addGoodsItem(goodsItem)) {
            // The count is the goods' out count, and cost and amount are the unit cost and unit
            // price times that count; for example, a price of 50 and a count of 3 give an amount
            // of 150.
            goodsItem.setItemCount(goods.getOutCount());
            goodsItem.setTotalCost(goodsItem.getItemCost() * goodsItem.getItemCount());
            goodsItem.setTotalAmount(goodsItem.getItemPrice() * goodsItem.getItemCount());

            goodsAdapter.notifyDataSetChanged();

            // The shown total is raised rather than recomputed: "1,200.00" plus 50 × 3 gives
            // 1350.0, which coin2Str turns back into text.
            double shownTotal = Double.valueOf(tvTotalMoney.getText().toString().trim().replace(",", ""));
            double total = goodsItem.getItemPrice();
            total = shownTotal + (total * goodsItem.getItemCount());
            tvTotalMoney.setText(NumberFormatUtil.coin2Str(total));
        }
    }

    @Override
    public void doActionDetail(int storageActionType, String title) {
        // Opens the bill item list with activity type 5, the same value that save sets on the
        // bill.
        StorageBillItemsActivity.startActivity(context, title, 5, storageActionType);
    }
}
