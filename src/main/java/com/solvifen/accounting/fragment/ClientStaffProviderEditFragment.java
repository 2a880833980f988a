/*
 * Form for adding or editing one ClientStaffProviderMngBO record, held in staff. initValue reads
 * the title, type and record from the host activity's intent, shows the type chooser only for the
 * business-unit type, and fills the form. click validates the form, copies it back into the record
 * and sends an add or edit request keyed "ADD" or "EDIT". For those keys, onSuccess stores the new
 * id on an add and returns the record to the caller as the obj extra with RESULT_OK. The contacts
 * button opens a contact picker, and the picked contact fills the phone field.
 */
package com.solvifen.accounting.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bravilor.core.util.ToastUtil;
import com.solvifen.accounting.R;
import com.solvifen.accounting.common.StateCode;
import com.solvifen.accounting.model.ClientStaffProviderMngBO;
import com.solvifen.accounting.view.TextEditView;
import com.solvifen.accounting.view.TextSpinnerView;

import org.json.JSONObject;

public class ClientStaffProviderEditFragment extends BaseTitleFragment {
	@Bind(R.id.ll_type)
	LinearLayout llType;
	@Bind(R.id.rg_type)
	RadioGroup rgType;

	@Bind(R.id.tev_name)
	TextEditView tevName;
	@Bind(R.id.tev_phone)
	TextEditView tevPhone;
	@Bind(R.id.tev_email)
	TextEditView tevEmail;
	@Bind(R.id.tev_qq)
	TextEditView tevQQ;
	@Bind(R.id.tev_address)
	TextEditView tevAddress;
	@Bind(R.id.tsv_group)
	TextSpinnerView tsvGroup;
	@Bind(R.id.tev_comment)
	TextEditView tevComment;

	@Bind(R.id.tv_confirm)
	TextView tvConfirm;

	@Bind(R.id.btn_contaxts)
	Button btnContaxts;

	private String title;
	/**
	 * Read from the intent and defaulting to StateCode.UNKNOWN's value. It decides whether the
	 * type chooser is shown and which category is sent on save.
	 */
	private int type;

	/**
	 * Record being edited. It is the intent's object when one was passed; otherwise initViews
	 * creates an empty one. click writes the form into it.
	 */
	private ClientStaffProviderMngBO staff;

	@OnClick(R.id.tv_confirm)
	void click() {
		// Name and comment are both required. If either is empty, a toast is shown and nothing is
		// saved.
		if (TextUtils.isEmpty(tevName.getContent()) || TextUtils.isEmpty(
				tevComment.getContent())) {
			ToastUtil.t(getString(R.string.cannot_empty));
			return;
		} else {
			if (type != StateCode.PROVIDER.value()) {
			}
		}
		staff.setName(tevName.getContent());
		staff.setPhone(tevPhone.getContent());
		staff.setEmail(tevEmail.getContent());
		staff.setIm(tevQQ.getContent());
		staff.setAddress(tevAddress.getContent());
		// The group is stored as the spinner position, so the order of client_staff_groups defines
		// the saved group ids. initViews restores the selection the same way.
		staff.setGroupId(tsvGroup.getSelectedItemPosition());
		staff.setComment(tevComment.getContent());

		// A business-unit type is sent as client or provider from the radio group, read on each
		// save. If neither button is checked, it is sent as business unit.
		int category = type;
		if (StateCode.BUSINESS_UNIT.value() == type) {
			int checkedId = rgType.getCheckedRadioButtonId();
			if (checkedId == R.id.rb_client) {
				category = StateCode.CLIENT.value();
			} else if (checkedId == R.id.rb_provider) {
				category = StateCode.PROVIDER.value();
			}
		}

		showLoadingDialog();
		// An id above zero means the record already exists, so it is updated; otherwise it is
		// added, and only a new record gets its category set here. Example: a new business-unit
		// record with rb_provider checked is added with PROVIDER's value as its category.
		if (staff.getId() > 0) {
			apiClient.updateSettingMngData(category, staff.getId(), staff, "EDIT", this);
		} else {
			staff.setCategory(category);
			apiClient.addSettingMngData(category, staff, "ADD", this);
		}
	}

	@Override
	protected int getContentView() {
		return R.layout.fragment_client_staff_provider;
	}

	@Override
	protected void initValue() {
		Intent intent = getActivity().getIntent();
		title = intent.getStringExtra("title");
		type = intent.getIntExtra("type", StateCode.UNKNOWN.value());
		staff = intent.getParcelableExtra("obj");
		// The chooser between client and provider is made visible only for the business-unit type.
		if (StateCode.BUSINESS_UNIT.value() == type) {
			llType.setVisibility(View.VISIBLE);
		}
		tvConfirm.setText(R.string.save);

		// initViews runs last because it may replace a null staff with a new record, which click
		// later writes into.
		initViews();
	}

	@Override
	void initState() {
		// The prefix reads edit for an existing record (id above zero) and add for a new one,
		// followed by the intent's title.
		if (staff.getId() > 0) {
			titleView.setText("编辑" + title);
		} else {
			titleView.setText("新增" + title);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// Request code 1 is the contact pick. A null data intent means nothing was picked;
			// otherwise only the phone number, index 1 of readContact's result, is used.
			case 1:
				if (data != null) {
					String[] results = readContact(data.getData());
					tevPhone.setContent(results[1]);
				}
				break;
		}
	}

	@OnClick(R.id.btn_contaxts)
	void onClickGetContacts() {
		// ACTION_PICK on the contacts uri lets the user choose one contact. Request code 1 matches
		// the case in onActivityResult.
		Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		getActivity().startActivityForResult(intent, 1);
	}

	@Override
	public void onSuccess(int status, JSONObject response, Object tag, String requestKey) {
		super.onSuccess(status, response, tag, requestKey);
		// Only the save responses close the screen; other keys are handled only by the base class.
		if (requestKey.equals("EDIT") || requestKey.equals("ADD")) {
			if (requestKey.equals("ADD")) {
				// On an add, the payload is the created record. Only its id is copied, so the
				// values the user entered stay in staff.
				ClientStaffProviderMngBO added = JSON.parseObject(response.optString("payload"),
						ClientStaffProviderMngBO.class);
				staff.setId(added.getId());
			}
			// The activity's own intent is reused as the result, carrying the updated record under
			// obj.
			Intent data = getActivity().getIntent();
			data.putExtra("obj", staff);
			getActivity().setResult(Activity.RESULT_OK, data);
			getActivity().finish();
		}
	}

	/**
	 * Fills the phone field from the contact at uri, the same way onActivityResult does for
	 * request code 1.
	 */
	public void setResult(Uri uri) {
		String[] results = readContact(uri);
		tevPhone.setContent(results[1]);
	}

	// Returns the contact's name and phone number, or null if the contact cannot be read
	private String[] readContact(Uri uri) {
		String results[] = new String[2];
		ContentResolver resolver = getActivity().getContentResolver();
		// The picked contact is queried for its display name and _ID. The _ID then selects its
		// phone rows, and only the first number is taken, so a contact with no phone leaves index
		// 1 null.
		Cursor cursor = resolver.query(uri, null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
			results[0] = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
			String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
			Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
					ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
			if (phoneCursor != null && phoneCursor.moveToFirst()) {
				results[1] = phoneCursor
						.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
			}
			phoneCursor.close();
			cursor.close();
			return results;
		}
		return null;
	}

	private void initViews() {
		if (staff != null) {
			tevName.setContent(staff.getName());
			tevPhone.setContent(staff.getPhone());
			tevEmail.setContent(staff.getEmail());
			tevQQ.setContent(staff.getIm());
			tevAddress.setContent(staff.getAddress());
			tevComment.setContent(staff.getComment());
		} else {
			staff = new ClientStaffProviderMngBO();
		}
		// The choices are loaded before the selection is set, so the group id indexes into that
		// list. A new record uses its default group id.
		tsvGroup.setData(R.array.client_staff_groups);
		tsvGroup.getSpinner().setSelection(staff.getGroupId());
	}
}
