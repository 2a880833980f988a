/*
 * Builds a goods transfer bill from the user's choices. Each side of the transfer is a project or
 * a depot, and a staff member, a department and a list of goods lines with a running total are
 * optional. Picker results come back through onActivityResult, keyed by the StateCode tags set in
 * initValue. Goods lines arrive through addGoods. save validates the choices, fills a StorageBO
 * and calls submitData directly when uploadAttachment returns false. resetForm clears every choice
 * and the total.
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
import com.solvifen.accounting.helper.ListNavigator;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.model.ClientStaffProviderMngBO;
import com.solvifen.accounting.model.DepartmentProjectMngBO;
import com.solvifen.accounting.model.DepotBO;
import com.solvifen.accounting.model.GoodsItemBO;
import com.solvifen.accounting.model.StorageBO;
import com.solvifen.accounting.model.StrictGoodsBO;
import com.solvifen.accounting.util.NumberFormatUtil;
import com.solvifen.accounting.view.BasePopup;
import com.solvifen.accounting.view.GoodsAddListener;
import com.solvifen.accounting.view.Text2View;

/**
 * 货品调拨：在项目或库房之间调入、调出货品
 */
public class GoodsTransferFragment extends StorageUtilFragment implements GoodsAddListener {

    @Bind(R.id.ttv_call_out)
    Text2View ttvCallOut;
    @Bind(R.id.ttv_call_in)
    Text2View ttvCallIn;
    @Bind(R.id.ttv_staff)
    Text2View ttvStaff;
    @Bind(R.id.ttv_department)
    Text2View ttvDepartment;
    @Bind(R.id.tv_total_money)
    TextView tvTotalMoney;

    private GoodsItemTotalAdapter goodsAdapter;

    /**
     * For each side, onActivityResult clears the other member of the pair whenever a non-null
     * choice arrives, and save prefers the project if both are set.
     */
    private DepartmentProjectMngBO inProject;
    private DepartmentProjectMngBO outProject;
    private DepotBO inDepot;
    private DepotBO outDepot;

    private ClientStaffProviderMngBO staff;
    private DepartmentProjectMngBO department;


    /**
     * Built by save and read by submitData, so submitData depends on save having run first;
     * resetForm sets it back to null.
     */
    private StorageBO storageBill;

    private BasePopup popupHelper;


    @Override
    protected int getContentView() {
        return R.layout.fragment_addgoodsoutputwarehouse;
    }

    @Override
    protected void initValue() {
        super.initValue();

        // Each selector is tagged with the StateCode that onActivityResult switches on, so a
        // result is routed back to its field.
        ttvCallOut.setTag(StateCode.CALL_OUT.value());
        ttvCallIn.setTag(StateCode.CALL_IN.value());
        ttvStaff.setTag(StateCode.STAFF.value());
        ttvDepartment.setTag(StateCode.DEPARTMENT.value());


        ListNavigator selector = new ListNavigator(this);
        selector.initSelector(ttvCallOut, ttvCallIn, ttvStaff, ttvDepartment);

        goodsAdapter = new GoodsItemTotalAdapter(context, goodsItems);
        lvListView.setAdapter(goodsAdapter);

        popupHelper = new BasePopup();
        popupHelper.init(this, selector);
    }

    @Override
    protected void initState() {
        popupHelper.showPopupWindow(ttvCallIn);
    }

    @Override
    protected void removeGoodsItem(int position) {
        goodsItems.remove(position);
        // The total is recomputed from the remaining lines with linesTotal(true) rather than by
        // subtracting the removed line.
        tvTotalMoney.setText(linesTotal(true));
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void doActionDetail(int storageActionType, String title) {
        StorageBillItemsActivity.startActivity(context, title, 10, storageActionType);
    }


    @Override
    protected void save() {
        // The call-in side is checked before the call-out side, so when both are missing only the
        // call-in message appears.
        if (inProject == null && inDepot == null) {
            ToastUtil.t("请选择调入的项目或库房");
            return;
        }
        int inId = 0;
        if (inProject != null) {
            inId = inProject.getId();
        } else if (inDepot != null) {
            inId = inDepot.getId();
        }


        if (outProject == null && outDepot == null) {
            ToastUtil.t("请选择调出的项目或库房");
            return;
        }

        int outId = 0;
        if (outProject != null) {
            outId = outProject.getId();
        } else if (outDepot != null) {
            outId = outDepot.getId();
        }

        storageBill = buildStorageBO();
        if (staff != null)
            storageBill.setStaffId(staff.getId());

        if (department != null)
            storageBill.setDepartmentId(department.getId());

        // The same value 10 that doActionDetail passes to StorageBillItemsActivity.
        storageBill.setActivityType(10);
        // With no goods lines nothing is sent. Otherwise the displayed total is parsed after
        // stripping grouping commas, e.g. "1,234.50" becomes 1234.5.
        if (goodsItems.size() > 0) {
            storageBill.setTotalAmount(Double.valueOf(tvTotalMoney.getText().toString().trim().replace(",", "")));
            storageBill.setItems(goodsItems);
            // When uploadAttachment returns false, submitData runs now with no URL; when it
            // returns true, submitData is not called here.
            showLoadingDialog();
            if (!uploadAttachment()) {
                submitData(null);
            }
        } else {
            ToastUtil.t("请添加货品");
        }
    }


    @Override
    public void addGoods(StrictGoodsBO goods) {
        GoodsItemBO goodsItem = new GoodsItemBO();
        goodsItem.init(goods);
        // Only when addGoodsItem returns false does this method set the count from the goods' out
        // count, derive cost and amount as unit value times count, refresh the list and add the
        // line cost to the total.
        if (!addGoodsItem(goodsItem)) {
            goodsItem.setItemCount(goods.getOutCount());
            goodsItem.setTotalCost(goodsItem.getItemCost() * goodsItem.getItemCount());
            goodsItem.setTotalAmount(goodsItem.getItemPrice() * goodsItem.getItemCount());

            goodsAdapter.notifyDataSetChanged();

            String totalText = tvTotalMoney.getText().toString().trim().replace(",", "");
            // An empty total, as left by resetForm, counts as zero. E.g. a shown "1,000.00" plus a
            // line of cost 20 x 5 = 100 gives 1100, which coin2Str then formats.
            double total = totalText.isEmpty() ? 0.0 : Double.valueOf(totalText);
            total += goodsItem.getTotalCost();

            tvTotalMoney.setText(NumberFormatUtil.coin2Str(total));
        }
    }

    @Override
    protected void resetForm() {
        super.resetForm();
        // Selector text and selected objects are cleared together so the display and the fields
        // stay in step.
        ttvCallIn.resetContentText();
        ttvCallOut.resetContentText();
        ttvDepartment.resetContentText();
        ttvStaff.resetContentText();
        inDepot = null;
        inProject = null;
        outDepot = null;
        outProject = null;
        staff = null;
        department = null;
        storageBill = null;

        tvTotalMoney.setText("");
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        StateCode code = StateCode.valueOf(requestCode);
        switch (code) {
            case CALL_IN:
                // A missing type defaults to UNKNOWN, which matches neither case and leaves the
                // selection untouched.
                int inType = data.getIntExtra("type", StateCode.UNKNOWN.value());
                StateCode inCode = StateCode.valueOf(inType);
                switch (inCode) {
                    case PROJECT:
                        // A null result still overwrites inProject, but the depot and the shown
                        // text change only for a non-null project.
                        inProject = data.getParcelableExtra("obj");
                        if (inProject != null) {
                            inDepot = null;
                            ttvCallIn.setContentText(inProject.getName());
                        }
                        break;
                    case DEPOT:
                        inDepot = data.getParcelableExtra("obj");
                        if (inDepot != null) {
                            inProject = null;
                            ttvCallIn.setContentText(inDepot.getName());
                        }

                        break;
                }
                break;
            case CALL_OUT:
                int outType = data.getIntExtra("type", StateCode.UNKNOWN.value());
                StateCode outCode = StateCode.valueOf(outType);
                switch (outCode) {
                    case PROJECT:
                        outProject = data.getParcelableExtra("obj");
                        if (outProject != null) {
                            outDepot = null;
                            ttvCallOut.setContentText(outProject.getName());
                        }

                        break;
                    case DEPOT:
                        outDepot = data.getParcelableExtra("obj");
                        if (outDepot != null) {
                            outProject = null;
                            ttvCallOut.setContentText(outDepot.getName());
                        }

                        break;
                }
                break;
            case STAFF:
                staff = data.getParcelableExtra("obj");
                if (staff != null)
                    ttvStaff.setContentText(staff.getName());

                break;
            case DEPARTMENT:
                department = data.getParcelableExtra("obj");
                if (department != null)
                    ttvDepartment.setContentText(department.getName());

                break;
            // The picked goods go to the popup helper rather than straight into the list.
            case GOODS:
                StrictGoodsBO goods = data.getParcelableExtra("obj");
                if (goods != null) {
                    popupHelper.setGoodsInfo(goods);
                }

                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void submitData(String attachmentUrl) {
        // A null URL leaves the bill's attachment field unchanged.
        if (attachmentUrl != null) {
            storageBill.setAttachmentUrl(attachmentUrl);
        }
        apiClient.storage(storageBill, actionType, this);
    }

}
