package com.solvifen.accounting.activity;

import android.content.Intent;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.MngBO;
import com.solvifen.accounting.model.StrictGoodsBO;
import com.solvifen.accounting.view.TextEditView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Collects a new goods item from a form, validates it and sends it to the server, then returns the
 * saved item to the caller. click checks the four required fields, builds a StrictGoodsBO and
 * calls addGoodsMng with the activity as callback. onSuccess parses the returned payload and
 * finishes with RESULT_OK.
 */
public class GoodsMngAddActivity extends BaseTitleActivity {

    private List<MngBO> mngList = new ArrayList<>();

    @Bind(R.id.tev_name)
    TextEditView tevName;
    @Bind(R.id.tev_item_no)
    TextEditView tevItemNo;
    @Bind(R.id.tev_model)
    TextEditView tevModel;
    @Bind(R.id.tev_unit)
    TextEditView tevUnit;
    @Bind(R.id.tev_group)
    TextEditView tevGroup;
    @Bind(R.id.tev_cost)
    TextEditView tevCost;
    @Bind(R.id.tev_count)
    TextEditView tevCount;
    @Bind(R.id.tev_price)
    TextEditView tevPrice;
    @Bind(R.id.tet_comment)
    TextEditView tetComment;

    @OnClick(R.id.tv_confirm) void click() {
        String name = tevName.getContent();
        String cost = tevCost.getContent();
        String price = tevPrice.getContent();
        String unit = tevUnit.getContent();
        // Checks run in the order name, unit, cost, price; the first empty one gets a toast naming
        // that field and nothing is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.t("请输入货品名称");
        } else if (TextUtils.isEmpty(unit)) {
            ToastUtil.t("请输入货品单位");
        } else if (TextUtils.isEmpty(cost)) {
            ToastUtil.t("请输入货品成本");
        } else if (TextUtils.isEmpty(price)) {
            ToastUtil.t("请输入货品售价");
        } else {
            StrictGoodsBO bo = new StrictGoodsBO();
            bo.setName(name);
            // Item number, model, group and comment are optional and passed through as entered,
            // even when empty.
            bo.setItemNo(tevItemNo.getContent());
            bo.setModel(tevModel.getContent());
            bo.setUnit(unit);
            bo.setItemGroup(tevGroup.getContent());
            // Only emptiness is checked above. Non-numeric cost or price text is refused here.
            try {
                // Example: cost "12.5" becomes 12.5; cost "abc" throws, shows the input error
                // toast and returns before the loading indicator or the request.
                bo.setCost(Double.valueOf(cost));
                bo.setReferencePrice(Double.valueOf(price));
            } catch (NumberFormatException e) {
                ToastUtil.t(getString(R.string.input_error));
                return;
            }
            bo.setComment(tetComment.getContent());

            // Loading is shown only after all input has passed, so a refused form never shows the
            // loading indicator.
            showLoading();
            apiClient.addGoodsMng(bo, this);
        }
    }

    @Override
    void initTitle() {
        titleView.setText("新增货品");
    }

    @Override
    int getContentView() {
        return R.layout.activity_goods_mng_add;
    }

    @Override
    void initViewById() {
        ButterKnife.bind(this);
    }

    @Override
    void initValue() {
    }

    @Override
    public void onSuccess(int code, JSONObject jsonObj, Object tag, String requestKey) {
        super.onSuccess(code, jsonObj, tag, requestKey);
        // The key is compared with the unformatted path template, not a path holding a book id;
        // other keys get only the super handling.
        if (requestKey.equals("books/%s/inventory/items")) {
            StrictGoodsBO bo = JSON.parseObject(jsonObj.optString("payload"), StrictGoodsBO.class);
            Intent intent = getIntent();
            intent.putExtra("obj", bo);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
