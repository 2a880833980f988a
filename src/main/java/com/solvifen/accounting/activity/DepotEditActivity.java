/*
 * Screen for adding or editing a depot. initValue reads the depot from the "obj" extra, or creates
 * a new one when none is given, and an id above 0 means edit. Saving sends the depot under tag
 * "EDIT" or "ADD". On success the depot, with the server-assigned id for an add, is returned as
 * "obj" in the result intent.
 */
package com.solvifen.accounting.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.DepotBO;
import com.solvifen.accounting.view.TextEditView;

import org.json.JSONObject;

public class DepotEditActivity extends BaseTitleActivity {

	@Bind(R.id.et_desc)
	EditText etDesc;

	@Bind(R.id.tev_name)
	TextEditView tevName;

	private DepotBO depot;

	private void initViews() {
		// After this, depot is never null, which initTitle and saveDepot rely on.
		if (depot != null) {
			tevName.setContent(depot.getName());
			etDesc.setText(depot.getComment());
		} else {
			depot = new DepotBO();
		}
	}

	private void saveDepot() {
		String name = tevName.getContent();
		String desc = etDesc.getText().toString().trim();
		// The name is required; the description may be empty after trimming.
		if (TextUtils.isEmpty(name)) {
			ToastUtil.t(getString(R.string.dep_name_empty));
			return;
		}
		depot.setName(name);
		depot.setComment(desc);
		showLoading();
		if (depot.getId() > 0) {
			apiClient.updateDepot(depot, "EDIT", this);
		} else {
			apiClient.updateDepot(depot, "ADD", this);
		}
	}

	@Override
	void initTitle() {
		if (depot.getId() > 0) {
			titleView.setText("编辑库房");
		} else {
			titleView.setText("新增库房");
		}
	}

	@OnClick({ R.id.tv_cancel, R.id.tv_save })
	void click(View v) {
		switch (v.getId()) {
		case R.id.tv_cancel:
			finish();
			break;
		case R.id.tv_save:
			saveDepot();
			break;
		default:
			break;
		}
	}

	@Override
	int getContentView() {
		return R.layout.activity_depot_edit;
	}

	@Override
	void initValue() {
		// Must run before initTitle, which reads depot's id. BaseTitleActivity.onCreate calls
		// them in that order.
		depot = getIntent().getParcelableExtra("obj");
		initViews();
	}

	@Override
	void initViewById() {
		ButterKnife.bind(this);
	}

	@Override
	public void onSuccess(int statusCode, JSONObject response, Object bizData, String tag) {
		super.onSuccess(statusCode, response, bizData, tag);
		if (tag.equals("ADD") || tag.equals("EDIT")) {
			if (tag.equals("ADD")) {
				// An added depot gets its id from the response payload. For example, a new depot
				// with id 0 that is answered with id 42 is returned with id 42.
				DepotBO info = JSON.parseObject(response.optString("payload"), DepotBO.class);
				depot.setId(info.getId());
			}
			Intent intent = getIntent();
			intent.putExtra("obj", depot);
			setResult(RESULT_OK, intent);
			finish();
		}
	}
}
