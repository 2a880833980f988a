/*
 * Sales outbound form built on StorageExUtilFragment. initValue tags four picker views, registers
 * them with selector, puts an adapter over the inherited goodsItems and sets up a BasePopup, which
 * initState opens. addGoods and removeGoodsItem keep goodsItems and the tvTotalMoney text in step,
 * and save takes the bill's total from that text. save checks the picks, builds storageBill with
 * activity type 1, then uploads or calls submitData, which posts through apiClient.storage;
 * resetForm clears the form.
 */
package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;

import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.activity.StorageBillItemsActivity;
import com.solvifen.accounting.adapter.GoodsItemTotalAdapter;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.model.AccountMngBO;
import com.solvifen.accounting.model.ClientStaffProviderMngBO;
import com.solvifen.accounting.model.DepotBO;
import com.solvifen.accounting.model.GoodsItemBO;
import com.solvifen.accounting.model.InOutTypeBO;
import com.solvifen.accounting.model.StorageBO;
import com.solvifen.accounting.model.StrictGoodsBO;
import com.solvifen.accounting.util.NumberFormatUtil;
import com.solvifen.accounting.view.BasePopup;
import com.solvifen.accounting.view.GoodsAddListener;
import com.solvifen.accounting.view.Text2View;

/**
 * 销售出库
 */
public class SellExportFragment extends StorageExUtilFragment implements GoodsAddListener {

    @Bind(R.id.ttv_business_unit)
    Text2View ttvBusinessUnit;
    @Bind(R.id.ttv_account)
    Text2View ttvAccount;
    @Bind(R.id.ttv_inout_type)
    Text2View ttvInOutType;
    @Bind(R.id.ttv_depot)
    Text2View ttvDepot;
    @Bind(R.id.tv_total_money)
    TextView tvTotalMoney;

    private ClientStaffProviderMngBO businessUnit;
    private AccountMngBO account;
    private InOutTypeBO inOutType;
    private DepotBO depot;

    private GoodsItemTotalAdapter itemsAdapter;
    private StorageBO storageBill;
    private BasePopup goodsPopup;

    /**
     * The line is removed before linesTotal runs, so the shown total is recomputed from the
     * remaining lines only.
     */
    @Override
    protected void removeGoodsItem(int position) {
        goodsItems.remove(position);
        tvTotalMoney.setText(linesTotal(false));
        itemsAdapter.notifyDataSetChanged();
    }

    @Override
    public void addGoods(StrictGoodsBO strictGoods) {

        GoodsItemBO goodsItem = new GoodsItemBO();
        goodsItem.init(strictGoods);

        // The count and totals are set, and the line is added to the shown total, only when
        // addGoodsItem returns false; the count is the goods' out count.
        if (!addGoodsItem(goodsItem)) {
            goodsItem.setItemCount(strictGoods.getOutCount());
            // Cost and amount are each the unit value times the count, e.g. price 15.5 and count 4
            // give a total amount of 62. Only the price side feeds the shown total.
            goodsItem.setTotalCost(goodsItem.getItemCost() * goodsItem.getItemCount());
            goodsItem.setTotalAmount(goodsItem.getItemPrice() * goodsItem.getItemCount());
            itemsAdapter.notifyDataSetChanged();

            // Grouping commas are stripped so that Double.valueOf can parse the shown text, e.g.
            // "1,200.00" becomes 1200.0; with the line above that gives 1200.0 + 15.5 × 4 =
            // 1262.0, which coin2Str turns back into text.
            String totalText = tvTotalMoney.getText().toString().trim().replace(",", "");
            // the total text is empty after the form has been reset
            double totalMoney = totalText.isEmpty() ? 0 : Double.valueOf(totalText);
            double strictPrice = goodsItem.getItemPrice();

            totalMoney = totalMoney + strictPrice * goodsItem.getItemCount();
            tvTotalMoney.setText(NumberFormatUtil.coin2Str(totalMoney));
        }
    }

    @Override
    public void doActionDetail(int storageActionType, String title) {
        // Passes 1, the same value save sets as the bill's activity type.
        StorageBillItemsActivity.startActivity(context, title, 1, storageActionType);
    }

    @Override
    protected int getContentView() {
        return 2130968672;
    }

    @Override
    protected void initValue() {
        super.initValue();

        ttvBusinessUnit.setTag(StateCode.BUSINESS_UNIT.value());
        // The account and type views use ACCOUNT_IN and IN_TYPE, the codes onActivityResult
        // matches, so the two places change together.
        ttvAccount.setTag(StateCode.ACCOUNT_IN.value());
        ttvDepot.setTag(StateCode.DEPOT.value());
        ttvInOutType.setTag(StateCode.IN_TYPE.value());

        selector.initSelector(ttvBusinessUnit, ttvAccount, ttvDepot, ttvInOutType);
        selector.initInAccountTypes(new int[]{1, 8, 9, 10});

        // The adapter is built over goodsItems; the methods here that change the shown list call
        // notifyDataSetChanged afterwards.
        itemsAdapter = new GoodsItemTotalAdapter(context, goodsItems);
        lvListView.setAdapter(itemsAdapter);

        // The popup is given this fragment and the selector that was set up above.
        goodsPopup = new BasePopup();
        goodsPopup.init(this, selector);
    }

    @Override
    protected void initState() {
        // Opens the goods popup anchored at the business unit view; clearing the form is left to
        // resetForm.
        goodsPopup.showPopupWindow(ttvBusinessUnit);
    }

    @Override
    protected void save() {

        // The picks are checked in the order business unit, account, depot, type. The first
        // missing one toasts its view's content text and ends save.
        if (businessUnit == null) {
            ToastUtil.t(ttvBusinessUnit.getContent());
            return;
        }
        int staffProviderId = businessUnit.getId();

        if (account == null) {
            ToastUtil.t(ttvAccount.getContent());
            return;
        }
        int accountId = account.getId();

        if (depot == null) {
            ToastUtil.t(ttvDepot.getContent());
            return;
        }
        int depotId = depot.getId();

        if (inOutType == null) {
            ToastUtil.t(ttvInOutType.getContent());
            return;
        }
        int inOutTypeId = inOutType.getId();

        storageBill = buildStorageBO();
        storageBill.setBusinessUnitId(staffProviderId);
        storageBill.setAccountId(accountId);
        storageBill.setStorageId(depotId);
        storageBill.setInoutTypeId(inOutTypeId);
        storageBill.setActivityType(1);

        // The goods check comes after the bill is built, so an empty list still replaces
        // storageBill before save returns. The total is parsed from the shown text, e.g.
        // "2,450.00" gives 2450.0, so it is only as current as addGoods and removeGoodsItem keep
        // that text.
        if (goodsItems.size() > 0) {
            storageBill.setTotalAmount(Double.valueOf(tvTotalMoney.getText().toString().trim().replace(",", "")));
            storageBill.setItems(goodsItems);
        } else {
            ToastUtil.t("请添加货品");
            return;
        }

        showLoadingDialog();

        // 上传图片
        if (uploadAttachment()) {
            // When uploadAttachment returns true, save ends with the dialog up and makes no
            // submitData call from here.
            return;
        }

        submitData(null);

    }

    @Override
    protected void resetForm() {
        // The base reset runs first; then the picks, the bill and the total text are cleared and
        // the list is redrawn.
        super.resetForm();
        ttvBusinessUnit.resetContentText();
        ttvAccount.resetContentText();
        ttvDepot.resetContentText();
        ttvInOutType.resetContentText();

        businessUnit = null;
        account = null;
        inOutType = null;
        depot = null;
        storageBill = null;
        tvTotalMoney.setText("");
        itemsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Non-OK results are ignored and never reach the base handler.
        if (resultCode == Activity.RESULT_OK) {
            StateCode state = StateCode.valueOf(requestCode);
            switch (state) {
                case BUSINESS_UNIT:
                    businessUnit = data.getParcelableExtra("obj");
                    if (businessUnit != null) {
                        ttvBusinessUnit.setContentText(businessUnit.getName());
                    }
                    break;
                case ACCOUNT_IN:
                    account = data.getParcelableExtra("obj");
                    if (account != null) {
                        ttvAccount.setContentText(account.getName());
                    }
                    break;
                case DEPOT:
                    depot = data.getParcelableExtra("obj");
                    if (depot != null) {
                        ttvDepot.setContentText(depot.getName());
                    }
                    break;
                case GOODS:
                    // A goods pick goes to the popup through setGoodsInfo and is not added to the
                    // list here.
                    StrictGoodsBO strictGoods = data.getParcelableExtra("obj");
                    if (strictGoods != null) {
                        goodsPopup.setGoodsInfo(strictGoods);
                    }
                    break;
                case IN_TYPE:
                    inOutType = data.getParcelableExtra("obj");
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
    public void submitData(String attachUrl) {
        // storageBill is the bill that save built; a null attachUrl leaves its attachment url as
        // it was.
        if (attachUrl != null) {
            storageBill.setAttachmentUrl(attachUrl);
        }
        apiClient.storage(storageBill, actionType, this);
    }
}
