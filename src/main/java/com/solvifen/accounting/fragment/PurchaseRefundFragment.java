/*
 * Drives the purchase refund form: the user picks a business unit, receiving account, depot and
 * inbound type in picker screens whose results are stored in onActivityResult, and goods picked
 * there are handed to storagePopup. save checks the four selections and fills a StorageBO from
 * buildStorageBO with activity type 4 and the goods lines. It then submits the bill through
 * apiClient, at once whenever uploadAttachment returns false. The running total lives only as
 * formatted text in tvTotalMoney: addGoods adds to it, removeGoodsItem recomputes it and save
 * parses it. goodsItems, selector, apiClient and actionType come from the parent fragment.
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
 * 
 * <pre>
 * 进货退货单
 * </pre>
 *
 */
public class PurchaseRefundFragment extends StorageExUtilFragment implements GoodsAddListener {

	@Bind(R.id.ttv_business_unit) Text2View ttvBusinessUnit;// 往来单位
	@Bind(R.id.ttv_account) Text2View ttvAccount;// 收款账户 
	@Bind(R.id.ttv_depot) Text2View ttvDepot;// 仓库
	@Bind(R.id.tv_total_money) TextView tvTotalMoney;// 总金额
	@Bind(R.id.ttv_in_out_type) Text2View ttvInOutType;// 入库类型
	
	/**
	 * Each picked object stays null until its onActivityResult case stores it, and save stops at
	 * the first one still null.
	 */
	private ClientStaffProviderMngBO businessUnit;// 往来单位
	private AccountMngBO account;// 收款账户
	private DepotBO depot;// 仓库对象
	private InOutTypeBO inOutType;// 入库类型
	
	/**
	 * Rebuilt on every save and read by submitData, so submitData relies on save having assigned
	 * it first.
	 */
	private StorageBO storageBill;// 入库订单
	private GoodsItemTotalAdapter itemAdapter;
	private BasePopup storagePopup;
	
	@Override
	protected int getContentView() {
		return 2130968670;
	}
	
	@Override
	protected void initValue() {
		super.initValue();
		
		ttvAccount.setContentText("请选择收款账户");
		
		// 注入标识
		ttvBusinessUnit.setTag(StateCode.BUSINESS_UNIT.value());
		// The tags use the same StateCode members that onActivityResult switches on, ACCOUNT_IN
		// and IN_TYPE for this refund form.
		ttvAccount.setTag(StateCode.ACCOUNT_IN.value());
		ttvDepot.setTag(StateCode.DEPOT.value());
		ttvInOutType.setTag(StateCode.IN_TYPE.value());
		
		selector.initSelector(ttvBusinessUnit, ttvAccount, ttvDepot, ttvInOutType);
		selector.initInAccountTypes(new int[]{1,2,3});
		
		// The adapter shares the parent's goodsItems list, so every change to that list is
		// followed by notifyDataSetChanged.
		itemAdapter = new GoodsItemTotalAdapter(context, goodsItems);
		lvListView.setAdapter(itemAdapter);
		
		storagePopup = new BasePopup();
		storagePopup.init(this, selector);
	}
	
	@Override
	protected void initState() {
		// The popup is shown anchored to the account row as soon as the form state is set up.
		storagePopup.showPopupWindow(ttvAccount);//初始化打开Popup
	}

	@Override
	protected void save() {	
		// 检查用户输入
		if(businessUnit == null) {
			// Each missing selection toasts that row's current content and aborts; the checks run
			// in the order business unit, account, depot, type.
			ToastUtil.t(ttvBusinessUnit.getContent());
			return;
		}
		int businessUnitId = businessUnit.getId();
		if(account == null) {
			ToastUtil.t(ttvAccount.getContent());
			return;
		}
		int accountId = account.getId();
		if(depot == null) {
			ToastUtil.t(ttvDepot.getContent());
			return;
		}
		int depotId = depot.getId();	
		if(inOutType == null) {
			ToastUtil.t(ttvInOutType.getContent());
			return;
		}
		int inOutTypeId = inOutType.getId();
		
		storageBill = buildStorageBO();
		// 往来单位
		storageBill.setBusinessUnitId(businessUnitId);
		// 收款账户
		storageBill.setAccountId(accountId);
		// 目标仓库
		storageBill.setStorageId(depotId);
		// 出入库类型
		storageBill.setInoutTypeId(inOutTypeId);	
		// 活动类型
		storageBill.setActivityType(4);
		// 商品条目
		if(goodsItems.size() > 0) {
			// The displayed total is turned back into a number after removing grouping commas,
			// e.g. "1,234.50" becomes 1234.5.
			storageBill.setTotalAmount(Double.valueOf(tvTotalMoney.getText().toString().trim().replace(",", "")));// 总金额
			storageBill.setItems(goodsItems);
			
			showLoadingDialog();// 显示加载
			// The loading dialog is shown first; when uploadAttachment returns false, the bill is
			// submitted at once without an attachment URL.
			if(!uploadAttachment()) {// 上传附件
				submitData(null);
			}
		}else {
			// Without goods lines nothing is sent, even though storageBill has already been built.
			ToastUtil.t("请添加货品");
		}
	}
	
	@Override
	protected void resetForm() {
		super.resetForm();
		
		ttvBusinessUnit.resetContentText();
		ttvAccount.resetContentText();
		ttvInOutType.resetContentText();
		ttvDepot.resetContentText();
		
		businessUnit = null;
		account = null;
		inOutType = null;
		depot = null;
		storageBill = null;
		tvTotalMoney.setText("");
		itemAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are dropped here and never reach super.onActivityResult.
		if(resultCode == Activity.RESULT_OK) {
			StateCode state = StateCode.valueOf(requestCode);
			switch (state) {
			case GOODS:
				StrictGoodsBO strictGoodsBO = data.getParcelableExtra("obj");
				if(strictGoodsBO != null) {
					storagePopup.setGoodsInfo(strictGoodsBO);
				}
				break;
			case IN_TYPE:
				inOutType = data.getParcelableExtra("obj");// 入库类型
				if(inOutType != null) {
					ttvInOutType.setContentText(inOutType.getName());
				}
				break;
			case BUSINESS_UNIT:
				businessUnit = data.getParcelableExtra("obj");// 往来单位
				if(businessUnit != null) {
					ttvBusinessUnit.setContentText(businessUnit.getName());
				}
				break;
			case DEPOT:
				depot = data.getParcelableExtra("obj");// 仓库对象
				if(depot != null) {
					ttvDepot.setContentText(depot.getName());
				}
				break;
			case ACCOUNT_IN:
				account = data.getParcelableExtra("obj");// 收款账户
				if(account != null) {
					ttvAccount.setContentText(account.getName());
				}
				break;
			default:
				// Request codes without a case here are passed to the parent fragment.
				super.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	@Override
	public void addGoods(StrictGoodsBO sg) {
		GoodsItemBO itemBO = new GoodsItemBO();
		itemBO.init(sg);
		// Only when addGoodsItem returns false is the new line filled in and the total raised; a
		// true result leaves both untouched here.
		if(!addGoodsItem(itemBO)) {
			itemBO.setItemCount(sg.getOutCount());
			itemBO.setTotalCost(itemBO.getItemCost() * itemBO.getItemCount());
			// Cost and amount are both count times a unit value, but only price feeds the total:
			// an old total of 100 plus price 12.5 times count 4 gives 150, which coin2Str writes
			// back.
			itemBO.setTotalAmount(itemBO.getItemPrice() * itemBO.getItemCount());
			itemAdapter.notifyDataSetChanged();
			
			// 总金额为空时按0计算
			String totalText = tvTotalMoney.getText().toString().trim().replace(",", "");
			double totalMoney = totalText.isEmpty() ? 0 : Double.valueOf(totalText);
			double price = itemBO.getItemPrice();
			totalMoney += (price * itemBO.getItemCount());
			tvTotalMoney.setText(NumberFormatUtil.coin2Str(totalMoney));
		}
	}
	
	/**
	 * Opens the bill items screen with 4, the same activity type that save gives refund bills.
	 */
	@Override
	public void doActionDetail(int storageActionType, String title) {
		// 查看
		StorageBillItemsActivity.startActivity(context,title, 4, storageActionType);
	}

	@Override
	public void submitData(String url) {
		// A null url leaves the bill's attachment URL unset; the request uses the parent's
		// actionType and passes this fragment as its last argument.
		if(url != null) {
			storageBill.setAttachmentUrl(url);
		}
		apiClient.storage(storageBill, actionType, this);
	}

	@Override
	protected void removeGoodsItem(int position) {
		// remove(int) removes by position, not by item id.
		goodsItems.remove(position);
		// The total is recalculated from the remaining lines by linesTotal instead of subtracting
		// the removed line, so it never depends on the old text.
		tvTotalMoney.setText(linesTotal(false));
		itemAdapter.notifyDataSetChanged();
	}
}
