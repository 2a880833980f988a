/*
 * Depot list that, when a row is tapped, returns the tapped item to the calling activity with type
 * StateCode.DEPOT and then closes that activity.
 */
package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solvifen.accounting.common.StateCode;

/**
 * 选择库房并返回给调用方
 */
public class CallInOutDepotListFragment extends DepotListFragment {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < items.size()) {
            // The activity's own launch intent is reused as the result, so its extras go back
            // along with "obj" and "type".
            Intent data = getActivity().getIntent();
            data.putExtra("obj", items.get(position));
            data.putExtra("type", StateCode.DEPOT.value());
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }
}
