/*
 * Edits one profile value chosen by the type extra, checks it against the limit extra and sends a
 * changed copy of the session user to the server. newIntent packs desc, limit and type. initValue
 * reads them back, prefills the field and shows desc as the hint. The title's right button runs
 * saveProfile, and a uc/users reply copies the returned user into the session and finishes with
 * RESULT_OK.
 */
package com.solvifen.accounting.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.UserBO;
import com.solvifen.accounting.view.ExEditText;

import org.json.JSONObject;

public class ProfileEditActivity extends BaseTitleActivity {

    @Bind(R.id.editContent)
    ExEditText etContent;

    private int editType, maxLength;

    private void saveProfile() {
        // Input is trimmed first, so input made only of spaces counts as empty.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.t(getString(R.string.content_empty));
        } else if (content.length() > maxLength) {
            ToastUtil.t("内容长度不能超过" + maxLength + "位");
        } else {
            UserBO user = new UserBO();
            // A copy is edited so that the session user changes only after the server reply
            // arrives.
            user.copyProperties(session.getUser());

            switch (editType) {
                // Type 1 is the only case; for other types the unchanged copy is still sent.
                case 1:
                    user.setName(content);
                    break;
            }
            showLoading();
            apiClient.perfectInfo(user, this);
        }
    }

    public static Intent newIntent(Context context, String desc, int limit, int type) {
        Intent intent = new Intent(context, ProfileEditActivity.class);
        intent.putExtra("desc", desc);
        intent.putExtra("limit", limit);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    void initTitle() {
        titleView.setText(R.string.profile_edit);
        rightButton.setText(R.string.next_step);
        rightButton.setVisibility(View.VISIBLE);
    }

    @Override
    void onTitleRightClick() {
        saveProfile();
    }

    @Override
    int getContentView() {
        return R.layout.activity_profile_edit;
    }

    @Override
    void initValue() {
        Intent intent = getIntent();
        String desc = intent.getStringExtra("desc");
        maxLength = intent.getIntExtra("limit", -1);
        editType = intent.getIntExtra("type", -1);

        switch (editType) {
            case 1:
                // Type 1 prefills the current name; other types leave the field as laid out.
                etContent.setText(session.getUser().getName());
                break;
        }
        ((TextView) findViewById(R.id.hint)).setText(desc);
    }

    @Override
    void initViewById() {
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccess(int code, JSONObject response, Object obj, String url) {
        super.onSuccess(code, response, obj, url);
        // Only the uc/users reply is handled, and obj is expected to be a UserBO.
        if (url.equals("uc/users")) {
            ToastUtil.t("用户信息更改成功");
            UserBO user = (UserBO) obj;
            session.getUser().copyProperties(user);
            // The launching intent is returned as the result data.
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }
}
