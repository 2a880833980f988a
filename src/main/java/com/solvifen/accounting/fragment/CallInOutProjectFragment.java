/*
 * Project list that takes its type and title from the fragment arguments, falling back to the
 * activity intent for the type. When a row is tapped, it returns that project with type
 * StateCode.PROJECT to the calling activity.
 */
package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.view.DepartmentProjectEditPopup;

/**
 * 选择项目并返回给调用方
 */
public class CallInOutProjectFragment extends DepartmentProjectListFragment {
    @Override
    protected void initValue() {
        Bundle bundle = getArguments();
        // With arguments, only a positive type replaces the current one, and a missing key reads
        // as 0 and is ignored. Without arguments, the intent's type is used, or UNKNOWN when the
        // intent has none.
        if (bundle != null) {
            int type = bundle.getInt("type");
            if (type > 0) {
                this.type = type;
            }
        } else {
            this.type = getActivity().getIntent().getIntExtra("type", StateCode.UNKNOWN.value());
        }
        super.initValue();
    }

    @Override
    void initState() {
        super.initState();
        Bundle bundle = getArguments();
        if (bundle != null) {
            String title = bundle.getString("title");
            if (title != null) {
                this.title = title;
            }
        }
        // The popup is made after the title is settled, so it gets the argument title when one was
        // given.
        popup = new DepartmentProjectEditPopup();
        popup.init(this, this.title);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < items.size()) {
            Intent data = getActivity().getIntent();
            data.putExtra("obj", items.get(position));
            data.putExtra("type", StateCode.PROJECT.value());
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }
}
