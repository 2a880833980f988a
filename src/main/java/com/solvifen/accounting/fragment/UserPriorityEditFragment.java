/*
 * Edits a user's access entry (phone, name and job), prefilled from the intent's "obj" extra or
 * started as a new object. On confirm, the inputs are checked, copied into that object and sent
 * with the request key "ADD". A successful reply puts the object back into the launching intent as
 * "obj", sets RESULT_OK and finishes the activity. An error with code 500 is shown as no user
 * existing for that phone number.
 */
package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bravilor.core.ValidationUtil;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.model.UserPriorityMngBO;
import com.solvifen.accounting.view.TextEditView;
import com.solvifen.accounting.view.TextSpinnerView;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class UserPriorityEditFragment extends BaseTitleFragment {

    @Bind(R.id.te_phone_view) TextEditView tevPhone;
    @Bind(R.id.te_name_view) TextEditView tevName;
    @Bind(R.id.tsv_job_view) TextSpinnerView tsvJob;
    @Bind(R.id.tv_confirm) TextView tvConfirm;

    /**
     * Empty phone or name is checked before the phone format, and the request is sent only when
     * both checks pass. The key is "ADD" for both new and existing entries, so onSuccess takes the
     * "ADD" branch after each save.
     */
    @OnClick(R.id.tv_confirm) void click(){
        String phone = tevPhone.getContent();
        String name = tevName.getContent();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(name)) {
            ToastUtil.t(getString(R.string.toast_input_user));
        } else if (!ValidationUtil.isPhone(phone)) {
            ToastUtil.t(getString(R.string.toast_error_phone));
        } else {
            userPriority.setPhone(phone);
            userPriority.setName(name);
            userPriority.setJob(tsvJob.getSelectedItem());
            showLoadingDialog();
            apiClient.addSettingMngData(type, userPriority, "ADD", this);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_user_priority_edit;
    }

    @Override
    protected void initValue() {

        Intent intent = getActivity().getIntent();

        title = intent.getStringExtra("title");
        // Defaults to the UNKNOWN state code when the extra is missing.
        type = intent.getIntExtra("type", StateCode.UNKNOWN.value());
        // May be null here; initViews replaces null with a new object, which initState and click
        // both rely on.
        userPriority = intent.getParcelableExtra("obj");

        tvConfirm.setText(R.string.confirm_save);

        initViews();
    }

    @Override
    void initState() {
        // An id above zero gets the edit title; any other id gets the add title.
        if (userPriority.getId() > 0) {
            titleView.setText("编辑" + title);
        } else {
            titleView.setText("新增" + title);
        }
    }

    @Override
    public void onError(int stateCode, String message, Object tag, String requestKey) {

        dismissProgress();

        if (stateCode == 500) {
            ToastUtil.t("手机号码对应的用户不存在");
        } else {
            super.onError(stateCode, message, tag, requestKey);
        }
    }

    @Override
    public void onSuccess(int stateCode, JSONObject json, Object tag, String action) {
        super.onSuccess(stateCode, json, tag, action);

        if (action.equals("ADD") || action.equals("EDIT")) {
            if (action.equals("ADD")) {

                // Only the server id and uid are taken from the payload. The other fields stay as entered.
                UserPriorityMngBO saved = JSON.parseObject(json.optString("payload"), UserPriorityMngBO.class);
                userPriority.setId(saved.getId());
                userPriority.setUid(saved.getUid());
            }

            // The launching intent is reused to carry the saved object back to the caller as the
            // "obj" extra.
            Intent intent = getActivity().getIntent();
            intent.putExtra("obj", userPriority);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    private void initViews() {

        if (userPriority != null) {
            tevPhone.setContent(userPriority.getPhone());
            tevName.setContent(userPriority.getName());
        } else {
            userPriority = new UserPriorityMngBO();
        }

        // The loop has no break, so the last matching entry wins. A null or unmatched job leaves
        // position 0, and a job equal to the third entry gives position 2.
        String job = userPriority.getJob();
        int pos = 0;
        if (job != null) {
            List<String> userTypes = Arrays.asList(getResources().getStringArray(R.array.user_type_list));
            for (int i = 0, len = userTypes.size(); i < len; i++) {
                if (job.equals(userTypes.get(i))) {
                    pos = i;
                }
            }
        }

        // The entries are set before the selection, so the spinner has items to select from.
        tsvJob.setData(R.array.user_type_list);
        tsvJob.getSpinner().setSelection(pos);
    }

    private UserPriorityMngBO userPriority;
    private String title;
    private int type;
}
