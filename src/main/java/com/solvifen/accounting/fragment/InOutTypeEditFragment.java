/*
 * Edits or creates one income/expense category, taking the title, the list kind and an optional
 * existing InOutTypeBO from the host activity's intent. initViews prefills the name and remark,
 * picks the group list for the kind and turns the stored parentType back into a spinner position.
 * click validates the inputs, re-encodes the position and an income/expense flag into the object
 * and sends an add or update request. onSuccess puts the saved object back into the intent and
 * finishes the activity with RESULT_OK.
 */
package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.model.InOutTypeBO;
import com.solvifen.accounting.view.TextEditView;
import com.solvifen.accounting.view.TextSpinnerView;

import org.json.JSONObject;

public class InOutTypeEditFragment extends BaseTitleFragment implements RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.ll_type)
    LinearLayout llType;
    @Bind(R.id.rg_type)
    RadioGroup rgType;
    @Bind(R.id.tev_name)
    TextEditView tevName;
    @Bind(R.id.tsv_group)
    TextSpinnerView tsvGroup;
    @Bind(R.id.tev_remark)
    TextEditView tevRemark;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    private String title;
    private int type;
    private InOutTypeBO editedType;


    @Override
    protected int getContentView() {
        return R.layout.fragment_in_out_type_edit;
    }

    @Override
    protected void initValue() {
        Intent intent = getActivity().getIntent();
        title = intent.getStringExtra("title");
        // A missing extra falls back to UNKNOWN, for which initViews picks no group array (0) and
        // click sends flag 0.
        type = intent.getIntExtra("type", StateCode.UNKNOWN.value());
        editedType = intent.getParcelableExtra("obj");
        // Only the combined kind shows the in/out radio group; the other kinds fix the direction
        // themselves.
        if (StateCode.IN_OUT_TYPE.value() == type) {
            llType.setVisibility(View.VISIBLE);
            rgType.setOnCheckedChangeListener(this);
        }
        tvConfirm.setText(R.string.save);
        initViews();
    }

    private void initViews() {
        if (editedType != null) {
            tevName.setContent(editedType.getName());
            tevRemark.setContent(editedType.getComment());
            // An existing entry keeps its group: the spinner is disabled.
            tsvGroup.getSpinner().setEnabled(false);
        } else {
            // A fresh object means later code, including initState and click, never sees null.
            editedType = new InOutTypeBO();
        }
        // parentType is stored with an offset: income groups as position + 1, expense groups as
        // position + 15. An expense entry with parentType 17 selects position 2; a new entry
        // (parentType 0) starts on the first group.
        int selectedIndex = editedType.getParentType();
        int arrayRes = 0;
        switch (StateCode.valueOf(type)) {
            case IN_TYPE:
            case IN_OUT_TYPE:
                arrayRes = R.array.str_arr_earn_group;
                selectedIndex--;
                break;
            case OUT_TYPE:
                arrayRes = R.array.str_arr_pay_group;
                selectedIndex -= 15;
                break;
        }
        tsvGroup.setData(arrayRes);
        // Math.max clamps the new-entry case, where 0 - 1 or 0 - 15 would be negative.
        tsvGroup.getSpinner().setSelection(Math.max(selectedIndex, 0));
    }

    @Override
    void initState() {
        // A positive id means the entry was already saved, the same test click uses to choose
        // update over add.
        if (editedType.getId() > 0) {
            titleView.setText("编辑" + title);
        } else {
            titleView.setText("新增" + title);
        }
    }

    @OnClick(R.id.tv_confirm)
    void click() {
        String inName = tevName.getContent();
        String inRemark = tevRemark.getContent();
        // Both name and remark are required; nothing is sent otherwise.
        if (TextUtils.isEmpty(inName) || TextUtils.isEmpty(inRemark)) {
            ToastUtil.t(getString(R.string.err_not_complete_info));
            return;
        }
        editedType.setName(inName);
        editedType.setComment(inRemark);
        // The position is re-encoded the inverse way initViews decodes it: expense position 2
        // becomes 17, income position 2 becomes 3.
        int parentType = tsvGroup.getSelectedItemPosition();
        // 1: income, 2: expense, 0: undetermined
        int flag = 1;
        switch (StateCode.valueOf(type)) {
            case IN_TYPE:
                parentType++;
                break;
            case OUT_TYPE:
                parentType += 15;
                flag = 2;
                break;
            case IN_OUT_TYPE:
                int inType = rgType.getCheckedRadioButtonId();
                if (inType == R.id.rb_in) {
                    parentType++;
                } else if (inType == R.id.rb_out) {
                    parentType += 15;
                    flag = 2;
                } else {
                    // With no radio choice, parentType stays the raw position and the flag is 0.
                    flag = 0;
                }
                break;
            default:
                flag = 0;
                break;
        }
        editedType.setParentType(parentType);
        editedType.setType(flag);
        showLoadingDialog();
        if (editedType.getId() > 0) {
            // "EDIT" and "ADD" come back as the requestKey argument of onSuccess.
            apiClient.updateSettingMngData(type, editedType.getId(), editedType, "EDIT", this);
        } else {
            apiClient.addSettingMngData(type, editedType, "ADD", this);
        }
    }

    @Override
    public void onSuccess(int stateCode, JSONObject ret, Object tag, String requestKey) {
        super.onSuccess(stateCode, ret, tag, requestKey);
        // Other request keys are left to the base class.
        if (requestKey.equals("ADD") || requestKey.equals("EDIT")) {
            if (requestKey.equals("ADD")) {
                InOutTypeBO added = JSON.parseObject(ret.optString("payload"), InOutTypeBO.class);
                // Only the id is taken from the server's copy; the local object with the entered
                // fields is what gets returned.
                editedType.setId(added.getId());
            }
            Intent intent = getActivity().getIntent();
            // The result goes back under the same "obj" key the input used, on the activity's own
            // intent.
            intent.putExtra("obj", editedType);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switching direction swaps the group list; click then encodes whatever position the new
        // list shows.
        if (checkedId == R.id.rb_in) {
            tsvGroup.setData(R.array.str_arr_earn_group);
        } else if (checkedId == R.id.rb_out) {
            tsvGroup.setData(R.array.str_arr_pay_group);
        }
    }
}
