/*
 * Filter form that returns a SettingFilterBO to its caller. Confirm turns the two date texts into
 * a millisecond range, adds the chosen user's id when one was picked, and finishes with RESULT_OK.
 * The user is picked in another screen, and its result comes back through onActivityResult and is
 * kept in userPriority. The "type" extra only decides whether the type spinner gets the recycle
 * option list.
 */
package com.solvifen.accounting.activity;

import android.content.Intent;
import android.text.format.DateUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.helper.ListNavigator;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.model.SettingFilterBO;
import com.solvifen.accounting.model.UserPriorityMngBO;
import com.solvifen.accounting.util.DateUtil;
import com.solvifen.accounting.view.Text2View;
import com.solvifen.accounting.view.TextDateView;
import com.solvifen.accounting.view.TextSpinnerView;

public class SettingFilterActivity extends BaseTitleActivity {
    @Bind(R.id.tdv_startDate)
    TextDateView tdvStartDate;
    @Bind(R.id.tdv_endDate)
    TextDateView tdvEndDate;
    @Bind(R.id.ttv_user)
    Text2View ttvUser;
    @Bind(R.id.tsv_type)
    TextSpinnerView tsvType;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    private int type;
    private UserPriorityMngBO userPriority;

    @Override
    void initTitle() {
        titleView.setText(R.string.setting_filter);
    }

    @OnClick(R.id.tv_confirm)
    void click() {
        long start = DateUtil.str2Date(tdvStartDate.getContent());
        // include the whole end day
        long end = DateUtil.str2Date(tdvEndDate.getContent()) + DateUtils.DAY_IN_MILLIS;
        // The range is rejected when start is not before the exclusive upper bound.
        if (start - end >= 0) {
            // Reached when the end day is before the start day: with the end one day earlier, end
            // equals start and the difference is 0, while the same day in both fields gives
            // -86,400,000 and goes to the else branch.
            ToastUtil.t("日期错误");
        } else {
            SettingFilterBO bo = new SettingFilterBO();
            bo.setStart(start);
            bo.setUntil(end);
            // Without a picked user the uid is never set, so the BO keeps its own default there.
            if (userPriority != null) {
                bo.setUid(userPriority.getId());
            }
            // The launching intent is sent back with the filter added, so its other extras, such
            // as "type", go back with it.
            Intent intent = getIntent();
            intent.putExtra("filter", bo);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_designer_filter;
    }

    @Override
    public void initValue() {
        tvConfirm.setText(R.string.BTN_CONFIRM);
        tdvStartDate.initDateDialog();
        tdvEndDate.initDateDialog();
        type = getIntent().getIntExtra("type", StateCode.UNKNOWN.value());
        // The tag carries the user-priority code into the selector, and onActivityResult matches
        // that same code as its request code.
        ttvUser.setTag(StateCode.USER_PRIORITY.value());
        new ListNavigator(this).initSelector(ttvUser);
        if (StateCode.RECYCLE.value() == type) {
            tsvType.setData(R.array.filter_setting_recycle);
        }
    }

    @Override
    public void initViewById() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, or any non-OK result, leave userPriority as it was; a
        // null parcel also leaves the shown name unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == StateCode.USER_PRIORITY.value()) {
                userPriority = data.getParcelableExtra("obj");
                if (userPriority != null) {
                    ttvUser.setContentText(userPriority.getName());
                }
            }
        }
    }
}
